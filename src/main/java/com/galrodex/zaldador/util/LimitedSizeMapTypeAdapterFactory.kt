/*
 * Gson factory for the cached maps (logged-in accounts, search history): a map read from JSON
 * becomes a LimitedSizeMap that keeps only the last maxSize entries, in insertion order, and goes on
 * dropping the eldest entry when more are put later.
 */
package com.galrodex.zaldador.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LimitedSizeMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}

open class LimitedSizeMapTypeAdapterFactory(private val maxSize: Int) : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!Map::class.java.isAssignableFrom(type.rawType) || !type.rawType.isAssignableFrom(LimitedSizeMap::class.java)) {
            return null
        }
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                val read = delegate.read(reader) as Map<Any?, Any?>? ?: return null
                return LimitedSizeMap<Any?, Any?>(maxSize).apply { putAll(read) } as T
            }
        }
    }
}

/**
 * The same limit for the maps of strings (the search history).
 */
class LimitedSizeMapTypeAdapterFactoryForString(maxSize: Int) :
    LimitedSizeMapTypeAdapterFactory(maxSize)
