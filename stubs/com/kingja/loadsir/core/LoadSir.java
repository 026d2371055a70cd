// Stand-in for LoadSir (kingja), not served here: holds the registered state callbacks and wraps a
// target view in a LoadService that switches between those states and the target.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * register accepts only a View here, where the library's register also takes an Activity or a
 * Fragment and an optional convertor.
 */
public class LoadSir {
    private static volatile LoadSir defaultInstance = new LoadSir(new Builder());

    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public <T> LoadService<T> register(View target) {
        return register(target, null);
    }

    public <T> LoadService<T> register(View target, Callback.OnReloadListener listener) {
        return new LoadService<>(target, builder.callbacks, builder.defaultCallback, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback = SuccessCallback.class;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public void commit() {
            defaultInstance = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
