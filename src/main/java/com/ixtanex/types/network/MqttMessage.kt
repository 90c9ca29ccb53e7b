/*
 * One MQTT message with a payload of generic type DT, a QoS level and a retain flag.
 */
package com.ixtanex.types.network

data class MqttMessage<DT>(
    val topic: String,
    val payload: DT,
    val qos: Int,
    val retain: Boolean,
)
