/*
 * Pairs a WifiStatusState with an optional message, null by default.
 */
package com.ixtanex.types.network

data class WifiStatus(
    val state: WifiStatusState,
    val message: String? = null,
)
