/*
 * Three connection states, each paired with its lowercase string form in value.
 */
package com.ixtanex.types.network

enum class ConnectionStatus(val value: String) {
    Down("down"),
    Up("up"),
    Unknown("unknown"),
}
