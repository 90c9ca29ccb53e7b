package com.ixtanex.localstorage

import org.json.JSONException
import org.json.JSONObject

/** The `local-storage.json` format: one JSON object of string values, in insertion order. */
object LocalStorageCodec {
    @Throws(JSONException::class)
    fun encode(entries: Map<String, String>): String = JSONObject(entries).toString()

    /** Throws JSONException when [text] is not a JSON object. */
    @Throws(JSONException::class)
    fun decode(text: String): Map<String, String> {
        val obj = JSONObject(text)
        val entries = LinkedHashMap<String, String>()
        for (key in obj.keys()) entries[key] = obj.getString(key)
        return entries
    }
}
