/*
 * Adds MQTT v5 overloads to PubSubber, where subscribe and publish take typed props and
 * MqttV5Payload envelopes instead of untyped values.
 */
package com.ixtanex.types.network

interface MqttV5PubSubber : PubSubber {
    fun <DT> subscribe(props: MqttV5SubscriptionProps, listener: (MqttV5Payload<DT>, Any?) -> Unit): Any?
    fun unsubscribe(props: MqttV5SubscriptionProps, listener: ((MqttV5Payload<*>, Any?) -> Unit)? = null)

    fun <DT> publish(props: MqttV5PublishProps, payload: MqttV5Payload<DT>): Any?
}
