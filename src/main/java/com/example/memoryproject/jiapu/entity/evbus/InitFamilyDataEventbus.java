/*
 * Empty marker event with no fields; its type alone is the signal.
 */
package com.example.memoryproject.jiapu.entity.evbus;

public class InitFamilyDataEventbus {
}
