// Stand-in for LoadSir's LoadService (kingja), not served here: puts a FrameLayout where the target
// view stood (same parent, index and layout params), the target inside it, and shows either the
// target (SuccessCallback) or one registered callback's view over it.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every service shares the registered Callback objects themselves, where the library gives each
 * load layout its own copy of every callback.
 */
public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Callback.OnReloadListener listener;
    private Class<? extends Callback> currentCallback;

    LoadService(View target, List<Callback> registered, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener listener) {
        this.listener = listener;
        for (Callback callback : registered) {
            callbacks.put(callback.getClass(), callback);
        }
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.put(SuccessCallback.class, target);
        showCallback(defaultCallback);
    }

    private View viewOf(Class<? extends Callback> callback) {
        View view = views.get(callback);
        if (view == null) {
            Callback state = callbacks.get(callback);
            if (state == null) {
                throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is not registered.");
            }
            view = state.createView(loadLayout, listener);
            loadLayout.addView(view);
            views.put(callback, view);
        }
        return view;
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = viewOf(callback);
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        currentCallback = callback;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    /** Lets the caller edit a state's view, e.g. set the error text. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), viewOf(callback));
        return this;
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
