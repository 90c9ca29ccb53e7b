/*
 * Wi-Fi states, each carrying a lowercase string in value; for example, Connected holds
 * "connected".
 */
package com.ixtanex.types.network

enum class WifiStatusState(val value: String) {
    Idle("idle"),
    Testing("testing"),
    Connected("connected"),
    Failed("failed");
}
