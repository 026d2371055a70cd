package com.galrodex.zaldador.databinding;

import java.lang.reflect.Method;

/**
 * The click side of the written bindings' handler variables (click, clickHandler, handler). Their
 * layouts' onClick expressions call a no-argument method of the screen's inner ClickHandler, as
 * the checked-in Impls do; with no binding compiler the variable is typed Object, so the Impl
 * calls that method by its name here. A handler without it is a fault of the layout and throws.
 */
final class ClickHandlers {
    private ClickHandlers() {
    }

    static void call(Object handler, String method) {
        try {
            Method m = handler.getClass().getMethod(method);
            m.invoke(handler);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + method + " on " + handler.getClass().getName(), e);
        }
    }
}
