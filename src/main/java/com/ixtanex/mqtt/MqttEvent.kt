/*
 * Holds one received MQTT message as an immutable value, decoding its payload bytes as UTF-8 text,
 * and renders it as a JSON object string keyed topic, payload, qos and retain.
 */
package com.ixtanex.mqtt

import kotlin.text.Charsets
import org.json.JSONObject

data class MqttEvent(
    val topic: String,
    val payload: String,
    val qos: Int,
    val retain: Boolean,
) {
    companion object {
        /**
         * Malformed UTF-8 byte sequences become replacement characters instead of throwing.
         */
        fun fromBytes(topic: String, payload: ByteArray, qos: Int, retain: Boolean): MqttEvent =
            MqttEvent(
                topic = topic,
                payload = payload.toString(Charsets.UTF_8),
                qos = qos,
                retain = retain,
            )
    }

    /** Serialize to a JSON object string. */
    fun toJson(): String = JSONObject()
        .put("topic", topic)
        .put("payload", payload)
        .put("qos", qos)
        .put("retain", retain)
        .toString()
}
