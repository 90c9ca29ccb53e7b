package com.ixtanex.mqtt

/**
 * Fixed broker endpoint. LaunchMqttModule.connect takes host and port from its caller instead.
 */
object MqttBroker {
    /** Broker address and port. */
    const val HOST = "broker.example"
    const val PORT = 1883

    /** Default MQTT client id. */
    const val DEFAULT_CLIENT_ID = "ixtanex"
}
