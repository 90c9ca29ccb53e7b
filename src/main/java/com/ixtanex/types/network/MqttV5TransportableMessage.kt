/*
 * Flat message record holding a topic, an untyped payload, an integer QoS level and a retain flag.
 */
package com.ixtanex.types.network

data class MqttV5TransportableMessage(
    val topic: String,
    val payload: Any?,
    val qos: Int,
    val retain: Boolean,
)
