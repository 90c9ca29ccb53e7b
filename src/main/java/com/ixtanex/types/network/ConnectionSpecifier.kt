package com.ixtanex.types.network

/**
 * Where MqttV5ServiceManager.connect connects; the port defaults to MQTT's 1883.
 */
data class ConnectionSpecifier(
    val host: String,
    val port: Int = 1883,
)
