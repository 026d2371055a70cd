/*
 * Joins the JSON objects that describe where a screen was opened from (page data, chat data) into
 * one object, the later object's keys winning.
 */
package com.galrodex.zaldador.util.thinkingdata

import org.json.JSONObject

class JsonConversionUtils {
    companion object {
        fun mergeJson(vararg jsons: String?): String {
            val merged = JSONObject()
            for (json in jsons) {
                if (json.isNullOrBlank()) continue
                val obj = JSONObject(json)
                for (key in obj.keys()) merged.put(key, obj.get(key))
            }
            return merged.toString()
        }
    }
}
