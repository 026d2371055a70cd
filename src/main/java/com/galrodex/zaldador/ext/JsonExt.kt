/*
 * Reads JSON kept as strings in the cache (media mappings, cached beans).
 */
package com.galrodex.zaldador.ext

import com.google.gson.Gson

/** The object this JSON describes; null for a null, blank or malformed string. */
fun <T> String?.parseJson(clazz: Class<T>): T? =
    if (isNullOrBlank()) null else runCatching { Gson().fromJson(this, clazz) }.getOrNull()
