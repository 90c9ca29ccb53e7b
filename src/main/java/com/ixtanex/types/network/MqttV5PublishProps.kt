/*
 * Publish options: a required topic and an optional correlation id, null by default.
 */
package com.ixtanex.types.network

data class MqttV5PublishProps(
    val topic: String,
    val correlationId: String? = null,
)
