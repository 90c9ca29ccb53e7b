package com.ixtanex.types.network

/**
 * The topic filter to subscribe to, and its QoS (0 to 2).
 */
data class MqttV5SubscriptionProps(
    val topic: String,
    val qos: Int = 0,
)
