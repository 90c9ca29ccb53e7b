/*
 * Minimal lifecycle contract: connect and disconnect, each with an optional untyped argument and
 * an untyped result.
 */
package com.ixtanex.types.network

interface ServiceManager {
    fun connect(props: Any? = null): Any?
    fun disconnect(props: Any? = null): Any?
}
