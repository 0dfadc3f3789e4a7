/*
 * Wraps a single Boolean set once at construction; there is no setter.
 */
package com.example.memoryproject.model;

public class WxPayEvent {
    private Boolean payType;
    public WxPayEvent(Boolean payType) {
        this.payType = payType;
    }

    public Boolean getPayType() {
        return payType;
    }
}
