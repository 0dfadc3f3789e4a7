/*
 * Event that carries one int value, set through the constructor.
 */
package com.example.memoryproject.jiapu.entity.evbus;

public class FinshMoneyEvenbus {

    public FinshMoneyEvenbus(int number) {
        this.number = number;
    }

    public int number;
}
