package com.galrodex.model.bean;

/**
 * Whether a way of binding a game role can be used: open, closed, or closed until an update.
 */
public enum BindTypeStatus {
    STATUS_OPEN(1),
    STATUS_CLOSE(2),
    STATUS_UPDATE(3);

    private final int status;

    BindTypeStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
