/*
 * Declares a string key-value store whose mutating calls may throw IO or JSON errors, while
 * getItem declares none and may return null.
 */
package com.ixtanex.types.storage

import java.io.IOException

import org.json.JSONException

interface KeyValuePersister {
  @Throws(IOException::class, JSONException::class)
  fun setItem(key: String, value: String)

  fun getItem(key: String): String?

  @Throws(IOException::class, JSONException::class)
  fun removeItem(key: String)

  @Throws(IOException::class, JSONException::class)
  fun clear()
}
