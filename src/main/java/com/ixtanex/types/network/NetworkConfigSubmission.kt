package com.ixtanex.types.network

/**
 * Payload for submitting network config, distinguished by `type`.
 */
data class NetworkConfigSubmission(
    val type: String,
    val ssid: String? = null,
    val bssid: String? = null,
    val authType: String? = null,
    val identity: String? = null,
    val password: String? = null,
    val dhcp: Boolean,
    val address: String? = null,
    val mask: String? = null,
    val gateway: String? = null,
    val dns: List<String>? = null,
)
