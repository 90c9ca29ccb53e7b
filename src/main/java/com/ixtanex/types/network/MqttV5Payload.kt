/*
 * Generic envelope carrying a typed data value alongside an untyped id and a Long created field.
 */
package com.ixtanex.types.network

data class MqttV5Payload<DT>(
    val id: Any?,
    val created: Long,
    val data: DT,
)
