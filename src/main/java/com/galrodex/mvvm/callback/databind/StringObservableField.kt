package com.galrodex.mvvm.callback.databind

import androidx.databinding.ObservableField

/** An observable text for two-way data binding that never reads as null. */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
