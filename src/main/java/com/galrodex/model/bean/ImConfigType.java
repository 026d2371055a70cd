package com.galrodex.model.bean;

/**
 * The IM settings the app asks the backend for.
 */
public enum ImConfigType {
    NONSTRANGERS(1),
    C2C_CHAT(2),
    LARGE_GROUP(3),
    SMALL_GROUP(4);

    private final int type;

    ImConfigType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
