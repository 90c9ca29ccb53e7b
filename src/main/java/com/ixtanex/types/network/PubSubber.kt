/*
 * Untyped publish and subscribe contract built on ServiceManager, so implementers must also supply
 * connect and disconnect.
 */
package com.ixtanex.types.network

interface PubSubber : ServiceManager {
    fun subscribe(props: Any, listener: (Any?, Any?) -> Unit): Any?
    fun unsubscribe(props: Any, listener: ((Any?, Any?) -> Unit)? = null)

    fun publish(props: Any?, payload: Any): Any?
}
