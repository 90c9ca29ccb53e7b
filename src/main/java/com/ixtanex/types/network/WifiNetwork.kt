/*
 * Describes one Wi-Fi network by SSID, integer strength, integer secured value and auth string.
 */
package com.ixtanex.types.network

data class WifiNetwork(
    val ssid: String,
    val strength: Int,
    val secured: Int,
    val auth: String,
)
