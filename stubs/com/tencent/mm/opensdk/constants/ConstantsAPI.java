// Stand-in for the WeChat open SDK (served, but its classes carry no stack maps and fail the JVM's
// verifier, so they can't load here; WeChat itself, its sign-in and its pay are not rebuilt).
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    /** The type of a pay response. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
