package com.galrodex.model.bean;

/**
 * The payment channel a pay result comes from.
 */
public enum PayType {
    PayType_WX(1);

    private final int value;

    PayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
