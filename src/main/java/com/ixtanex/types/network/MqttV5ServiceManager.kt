/*
 * Adds typed, optional connect and disconnect overloads to ServiceManager, still returning untyped
 * results.
 */
package com.ixtanex.types.network

interface MqttV5ServiceManager : ServiceManager {
    fun connect(props: ConnectionSpecifier? = null): Any?

    fun disconnect(props: DisconnectGracefully? = null): Any?

}
