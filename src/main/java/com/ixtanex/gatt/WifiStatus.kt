package com.ixtanex.gatt

/**
 * The board's current WiFi link state, with an optional [message].
 */
data class WifiStatus(
  val state: String,
  val message: String? = null,
)
