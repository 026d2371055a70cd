// Stand-in for LoadSir's Callback (kingja), not served here: one state view (loading, error, empty...)
// that a LoadService shows over its target, inflated from the layout onCreateView() names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Returns true when the tap is consumed here and the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Builds this state's view inside the given layout; a tap on it asks the listener to reload. */
    public View createView(ViewGroup parent, OnReloadListener listener) {
        final Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, view) && listener != null) listener.onReload(v);
        });
        return view;
    }
}
