package com.ixtanex.mqtt

import android.content.Context
import android.util.Log
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxEnv
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lynx NativeModule exposing an MQTT client to the bundle as `LaunchMqtt`.
 *
 * `connect` opens a session over [MqttClient]. Inbound messages are queued as
 * JSON envelopes in a bounded inbox, which `poll` and `await` drain.
 * Connection, subscribe and publish calls run on [executor]; [await] blocks on
 * [waiter] until a message lands or its timeout elapses, then drains the inbox.
 */
class LaunchMqttModule(context: Context) : LynxModule(context) {

    /** Live session; null until a `connect` succeeds and after `disconnect`. */
    @Volatile private var client: MqttClient? = null

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Separate single-thread executor for blocking `await` waits so they cannot
     *  head-of-line block [executor] (which serves connect / subscribe / publish). */
    private val waiter: ExecutorService = Executors.newSingleThreadExecutor()

    private val inboxLock = Object()
    private val inbox = ArrayDeque<String>()

    @LynxMethod
    fun connect(host: String, port: Int, resolve: Callback, reject: Callback) {
        executor.execute {
            try {
                // The previous session is closed and cleared first, so a failed connect leaves
                // client null rather than pointing at the old session.
                client?.close()
                client = null
                val c = MqttClient(host, port)
                if (!c.connect()) {
                    throw IllegalStateException("mqtt: connect failed")
                }
                c.onMessage = { publish -> enqueue(publish.toJson()) }
                client = c
                // Drops envelopes left from the previous session and wakes blocked awaits, which
                // keep waiting until their own deadline.
                clearInbox()
                Log.d(TAG, "connect: connected to $host:$port")
                resolve.invoke(null)
            } catch (t: Throwable) {
                Log.e(TAG, "connect: FAILED to $host:$port", t)
                reject.invoke(t.message ?: "mqtt: connect failed")
            }
        }
    }

    @LynxMethod
    fun disconnect(resolve: Callback, reject: Callback) {
        executor.execute {
            try {
                client?.close()
                client = null
                clearInbox()
                resolve.invoke(null)
            } catch (t: Throwable) {
                reject.invoke(t.message ?: "mqtt: disconnect failed")
            }
        }
    }

    @LynxMethod
    fun connection(resolve: Callback, reject: Callback) {
        executor.execute {
            try {
                // Reports false when there is no client.
                val connected = client?.isConnected() == true
                resolve.invoke(JSONObject().put("connected", connected).toString())
            } catch (t: Throwable) {
                reject.invoke(t.message ?: "mqtt: connection status failed")
            }
        }
    }

    @LynxMethod
    fun subscribe(topic: String, qos: Int, resolve: Callback, reject: Callback) {
        executor.execute {
            // Reads the volatile field once, so this call works on one client even if it is
            // replaced later.
            val c = client
            if (c == null) {
                Log.w(TAG, "subscribe: not connected")
                reject.invoke("mqtt: not connected")
                return@execute
            }
            runCatching { c.subscribe(topic, qos) }
                .onSuccess {
                    Log.d(TAG, "subscribe: subscribed to $topic (qos $qos)")
                    resolve.invoke(null)
                }
                .onFailure { t ->
                    Log.e(TAG, "subscribe: FAILED on $topic: ${t.message}")
                    reject.invoke(t.message ?: "mqtt: subscribe failed")
                }
        }
    }

    @LynxMethod
    fun publish(
        topic: String,
        payload: String,
        qos: Int,
        retain: Boolean,
        resolve: Callback,
        reject: Callback,
    ) {
        executor.execute {
            val c = client
            if (c == null) {
                reject.invoke("mqtt: not connected")
                return@execute
            }
            try {
                val bytes = payload.toByteArray(Charsets.UTF_8)
                c.publish(topic, bytes, qos, retain)
                Log.d(
                    TAG,
                    "publish: published to $topic (qos $qos) payload=${payload.take(300)}",
                )
                resolve.invoke(null)
            } catch (t: Throwable) {
                reject.invoke(t.message ?: "mqtt: publish failed")
            }
        }
    }

    @LynxMethod
    fun poll(max: Int, resolve: Callback, reject: Callback) {
        // Runs on the calling thread and never blocks. It resolves "[]" when the inbox is empty.
        try {
            resolve.invoke(drain(max).toString())
        } catch (t: Throwable) {
            reject.invoke(t.message ?: "mqtt: poll failed")
        }
    }

    @LynxMethod
    fun await(max: Int, timeoutMs: Int, resolve: Callback, reject: Callback) {
        // waiter has one thread, so concurrent awaits queue. A later await starts its wait only
        // after earlier ones finish.
        waiter.execute {
            try {
                // A non-positive timeout uses 1000 ms. For example, timeoutMs 0 waits up to 1000
                // ms.
                val budget = if (timeoutMs > 0) timeoutMs.toLong() else DEFAULT_AWAIT_TIMEOUT_MS
                val deadline = System.currentTimeMillis() + budget
                synchronized(inboxLock) {
                    // Loops to absorb spurious wakeups and wakeups from clearInbox, recomputing
                    // the time left each pass. wait releases inboxLock while blocked.
                    while (inbox.isEmpty()) {
                        val remaining = deadline - System.currentTimeMillis()
                        if (remaining <= 0L) break
                        inboxLock.wait(remaining)
                    }
                }
                // Drains after the lock is released, so poll may take the messages first. A
                // timeout resolves "[]" rather than rejecting.
                resolve.invoke(drain(max).toString())
            } catch (t: Throwable) {
                reject.invoke(t.message ?: "mqtt: await failed")
            }
        }
    }

    /** Removes up to [max] (>0, else [DEFAULT_POLL_LIMIT]) envelopes from the inbox as a JSON array. */
    private fun drain(max: Int): JSONArray {
        val out = JSONArray()
        synchronized(inboxLock) {
            // For example, max 0 or -5 drains up to 256 envelopes.
            val cap = if (max > 0) max else DEFAULT_POLL_LIMIT
            while (out.length() < cap) {
                val msg = inbox.pollFirst() ?: break
                out.put(msg)
            }
        }
        return out
    }

    private fun clearInbox() {
        synchronized(inboxLock) {
            inbox.clear()
            inboxLock.notifyAll()
        }
    }

    /** Bounded enqueue — on overflow drop the oldest so the inbox stays fresh. */
    private fun enqueue(envelope: String) {
        synchronized(inboxLock) {
            // At 4096 envelopes the oldest one is removed before the new one is added, so size
            // never exceeds MAX_INBOX.
            while (inbox.size >= MAX_INBOX) {
                inbox.pollFirst()
            }
            inbox.addLast(envelope)
            // Wakes every blocked await. Each one rechecks the inbox under the lock.
            inboxLock.notifyAll()
        }
    }

    /** Closes the session on its executor, then ends both threads, when the view goes away. */
    override fun destroy() {
        executor.execute { runCatching { client?.close() } }
        executor.shutdown()
        waiter.shutdownNow()
        super.destroy()
    }

    companion object {
        const val NAME = "LaunchMqtt"

        /** Cap on buffered inbound envelopes; oldest dropped on overflow. */
        const val MAX_INBOX = 4096

        /** `poll`/`await` drain cap when the caller passes a non-positive max. */
        const val DEFAULT_POLL_LIMIT = 256

        /** `await` block timeout when the caller passes a non-positive timeout. */
        const val DEFAULT_AWAIT_TIMEOUT_MS = 1000L

        private const val TAG = "LaunchMqttModule"

        /** Registers the module with [LynxEnv]. */
        fun register() {
            Log.d(TAG, "register: registering native module '$NAME'")
            LynxEnv.inst().registerModule(NAME, LaunchMqttModule::class.java)
        }
    }
}
