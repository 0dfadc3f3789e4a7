/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.example.memoryproject.home.my.bean;

public class GuanYuBean {
}
