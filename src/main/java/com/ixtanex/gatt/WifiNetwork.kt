package com.ixtanex.gatt

/**
 * A single visible WiFi network: its [ssid], signal [strength], whether it is
 * [secured], and its [auth] label.
 */
data class WifiNetwork(
  val ssid: String,
  val strength: Int,
  val secured: Boolean,
  val auth: String,
)
