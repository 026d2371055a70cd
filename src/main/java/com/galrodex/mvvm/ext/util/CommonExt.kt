/*
 * Context helpers for finding a layout inflater and reading the screen width, a debug log call,
 * and JSON output through one shared Gson.
 */
package com.galrodex.mvvm.ext.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.LayoutInflater
import com.google.gson.Gson

/** The inflater of the activity a (possibly wrapped) context belongs to, or of the context itself. */
fun Context.getRootLayoutInflater(): LayoutInflater? {
    var c: Context? = this
    // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
    // wrapper. If no Activity is found, it falls back to this context.
    while (c is ContextWrapper && c !is Activity) c = c.baseContext
    return LayoutInflater.from(c as? Activity ?: this)
}

val Context.inflater: LayoutInflater? get() = getRootLayoutInflater()

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

fun logDebug(msg: String) { Log.d("mvvm", msg) }

fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

private val gson = Gson()

/**
 * toJson and toJsonString produce the same output, and a null receiver is written as the text
 * null.
 */
fun Any?.toJson(): String = gson.toJson(this)

fun Any?.toJsonString(): String = gson.toJson(this)
