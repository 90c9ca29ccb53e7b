package com.ixtanex.mqtt

import android.util.Log
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.Charsets
import org.eclipse.paho.mqttv5.client.IMqttToken
import org.eclipse.paho.mqttv5.client.MqttAsyncClient
import org.eclipse.paho.mqttv5.client.MqttCallback
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence
import org.eclipse.paho.mqttv5.common.MqttException
import org.eclipse.paho.mqttv5.common.MqttMessage
import org.eclipse.paho.mqttv5.common.packet.MqttProperties

/**
 * Paho MQTT v5 client wrapper.
 *
 * It connects with cleanStart=true and automaticReconnect=true. The connect options
 * carry NO username/password.
 *
 * Lifecycle:
 *   1) [connect] — opens + waits for CONNACK. Broker host/port are constructor
 *      args (default: boson.local:1883).
 *   2) [subscribe] — subscribe by topic filter.
 *   3) [publish] — publish a payload to a topic.
 *   4) [onMessage] — set to a callback fired for each inbound message.
 *   5) [disconnect] / [close] — disconnect then release the underlying client.
 *
 * Connect failures surface their FULL cause chain via [describe] so they are
 * diagnosable from logcat.
 */
class MqttClient(
    private val host: String = "boson.local",
    private val port: Int = 1883,
) : AutoCloseable {

    companion object {
        private const val TAG = "MqttClient"

        private const val KEEP_ALIVE_SECONDS = 30
        private const val CONNECT_TIMEOUT_MS = 10_000L
        private const val DISCONNECT_TIMEOUT_MS = 5_000L
        private const val PUBLISH_TIMEOUT_MS = 5_000L
        private const val SUBSCRIBE_TIMEOUT_MS = 5_000L
        private const val CONNECT_ATTEMPTS = 3
        private const val INITIAL_RETRY_DELAY_MS = 2_000L
        private const val MAX_CAUSE_DEPTH = 12
        // Paho reason code: client not connected
        private const val CLIENT_NOT_CONNECTED_REASON = 32104
    }

    private val clientId: String = "ixtanex-${System.currentTimeMillis()}"

    /** Subscriptions we've made, replayed after every reconnect. */
    private val subscriptions = ConcurrentHashMap<String, Int>() // topic filter -> qos

    @Volatile private var delegate: MqttAsyncClient? = null
    @Volatile private var connected: Boolean = false

    /** Callback fired for every inbound message. Set before [connect]. */
    var onMessage: ((MqttEvent) -> Unit)? = null

    /** The single [MqttCallback] reused across connect attempts. */
    private val callback = object : MqttCallback {
        // Only connectComplete sets this back to true after an automatic reconnect.
        override fun disconnected(disconnectResponse: MqttDisconnectResponse) {
            connected = false
        }

        override fun mqttErrorOccurred(exception: MqttException) {
            connected = false
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            // Logs at most 500 characters of the decoded payload.
            Log.d(
                TAG,
                "message: inbound topic=$topic qos=${message.qos} " +
                    "payload=${(message.payload?.let { String(it, Charsets.UTF_8) } ?: "").take(500)}",
            )
            onMessage?.invoke(
                MqttEvent.fromBytes(topic, message.payload, message.qos, message.isRetained),
            )
        }

        override fun deliveryComplete(token: IMqttToken) {
            // Outbound publish acked by the broker (QoS1/2). Nothing to surface.
        }

        // On the first connect there is nothing to replay, and delegate may not be assigned yet.
        override fun connectComplete(reconnect: Boolean, serverURI: String) {
            connected = true
            if (!reconnect) {
                return
            }
            // automaticReconnect only re-establishes the socket — a v5 clean-start
            // reconnect does NOT replay subscriptions, so re-issue every one we made.
            resubscribeAll()
        }

        override fun authPacketArrived(reasonCode: Int, properties: MqttProperties) {
            // v5 extended auth is unused.
        }
    }

    /**
     * Connect to the broker, retrying failures with exponential backoff. Returns true
     * on success. Throws [MqttException] once every attempt has failed.
     *
     * `timeoutMs` is the per-attempt connect timeout.
     */
    fun connect(timeoutMs: Long = CONNECT_TIMEOUT_MS): Boolean {
        // Resolve the host to an IP string HERE and hand Paho the literal URI, so Paho
        // skips its own hostname lookup. A literal IP host resolves to itself.
        val serverUri = resolveServerUri(host, port)
        var lastError: Throwable? = null
        var delayMs = INITIAL_RETRY_DELAY_MS
        // Sleeps fall only between attempts and double each time: 2000 ms, then 4000 ms, so three
        // failed attempts wait 6000 ms in all.
        for (attempt in 1..CONNECT_ATTEMPTS) {
            // Declared outside the try, so a failed attempt closes the client it built.
            var client: MqttAsyncClient? = null
            try {
                // Each attempt builds a fresh client with empty in-memory persistence but reuses
                // clientId, so nothing in flight carries over from an earlier attempt.
                client = MqttAsyncClient(serverUri, clientId, MemoryPersistence())
                client.setCallback(callback)
                // waitForCompletion throws on refusal or on timeout, which sends the attempt to
                // the catch below and into the next retry.
                client.connect(connectionOptions(timeoutMs)).waitForCompletion(timeoutMs)
                // The broker answered but the client is not connected: record the error, release
                // this client and keep retrying.
                if (!client.isConnected) {
                    lastError = IllegalStateException("client reported not connected after CONNACK")
                    runCatching { client.close() }
                } else {
                    delegate = client
                    connected = true
                    Log.d(TAG, "connect: attempt $attempt/$CONNECT_ATTEMPTS connected to $serverUri")
                    return true
                }
            } catch (t: Throwable) {
                lastError = t
                Log.e(TAG, "connect: attempt $attempt/$CONNECT_ATTEMPTS failed via $serverUri: ${describe(t)}")
                runCatching { client?.close() }
                // After a failure, publish and subscribe fail fast through requireDelegate until a
                // later attempt succeeds.
                delegate = null
                connected = false
            }
            if (attempt < CONNECT_ATTEMPTS) {
                Log.w(TAG, "connect: retrying in ${delayMs}ms")
                try {
                    Thread.sleep(delayMs)
                } catch (_: InterruptedException) {
                    // Restore the interrupt flag and stop retrying; the method still throws with
                    // the last recorded error.
                    Thread.currentThread().interrupt()
                    break
                }
                delayMs *= 2
            }
        }
        Log.e(
            TAG,
            "connect: exhausted $CONNECT_ATTEMPTS attempt(s) for $host:$port: ${lastError?.let(::describe) ?: "unknown"}",
        )
        // Thrown when every attempt fails and also when the backoff sleep is interrupted.
        throw MqttException(lastError ?: IllegalStateException("mqtt: connect failed"))
    }

    /**
     * Subscribe to a topic filter. Records the filter so it is re-issued after a
     * reconnect.
     *
     * @param topic MQTT topic filter, e.g. "ixtanex.evt.#".
     * @param qos requested QoS (0..2). Default 0.
     */
    @Throws(MqttException::class)
    fun subscribe(topic: String, qos: Int = 0): Boolean {
        val d = requireDelegate()
        d.subscribe(topic, qos).waitForCompletion(SUBSCRIBE_TIMEOUT_MS)
        // Recorded only after the broker acknowledges, so a failed or timed-out subscribe is never
        // replayed. A repeated filter replaces its stored QoS.
        subscriptions[topic] = qos
        return true
    }

    /**
     * Publish a payload.
     *
     * @param topic target MQTT topic, e.g. "ixtanex.evt.<host>".
     * @param payload the message bytes.
     * @param qos 0..2.
     * @param retain whether the broker retains this as the topic's last value.
     */
    @Throws(MqttException::class)
    fun publish(topic: String, payload: ByteArray, qos: Int = 0, retain: Boolean = false): Boolean {
        val d = requireDelegate()
        val message = MqttMessage(payload).apply {
            this.qos = qos
            isRetained = retain
        }
        d.publish(topic, message).waitForCompletion(PUBLISH_TIMEOUT_MS)
        return true
    }

    /** True once a live connection is established. */
    fun isConnected(): Boolean = connected || delegate?.isConnected == true

    /**
     * Disconnect from the broker. `timeoutMs` is how long to wait for the
     * disconnect to complete.
     */
    fun disconnect(timeoutMs: Long = DISCONNECT_TIMEOUT_MS) {
        val d = delegate
        // A failed or timed-out disconnect is swallowed so close can still release the client.
        runCatching {
            if (d != null && d.isConnected) {
                d.disconnect().waitForCompletion(timeoutMs)
            }
        }
        connected = false
    }

    /** Disconnect and release the underlying Paho client. */
    override fun close() {
        disconnect()
        runCatching { delegate?.close() }
        delegate = null
        connected = false
        // Cleared so a later connect on this instance does not replay old filters.
        subscriptions.clear()
    }

    // ---------------------------------------------------------------- internals

    @Throws(MqttException::class)
    private fun requireDelegate(): MqttAsyncClient =
        delegate ?: throw MqttException(CLIENT_NOT_CONNECTED_REASON)

    /**
     * Connection options sent to the broker. No username/password is set.
     */
    private fun connectionOptions(timeoutMs: Long): MqttConnectionOptions =
        MqttConnectionOptions().apply {
            // MQTT v5 reconnect does NOT replay subscriptions by itself, so we
            // re-subscribe in connectComplete.
            isAutomaticReconnect = true
            isCleanStart = true
            // The option is in whole seconds: 10_000 ms gives 10, and anything under 1000 ms would
            // truncate to 0, so it is raised to 1.
            connectionTimeout = (timeoutMs / 1000).toInt().coerceAtLeast(1)
            // A 30s keep-alive surfaces a dead link as a disconnect instead of hanging.
            keepAliveInterval = KEEP_ALIVE_SECONDS
        }

    /**
     * Map [host] to a literal-IP `tcp://` server URI so Paho never does its own hostname
     * resolution (see [connect]). Prefers an IPv4 address; falls back to the hostname URI if
     * resolution fails (the connect then surfaces the resolver error via [describe]).
     */
    private fun resolveServerUri(host: String, port: Int): String {
        // Any failure, including an unknown host, degrades to the hostname URI instead of aborting
        // connect.
        return try {
            val addrs = InetAddress.getAllByName(host)
            Log.i(TAG, "resolve: $host -> " +
                addrs.joinToString(", ") { "${it.javaClass.simpleName}/${it.hostAddress ?: "?"}" })
            // Takes the first IPv4 address in resolver order; an IPv6-only result falls back to
            // the hostname.
            val v4 = addrs.filterIsInstance<Inet4Address>().firstOrNull()
            val target = v4?.hostAddress ?: host
            if (v4 == null) {
                Log.w(TAG, "resolve: no IPv4 address for $host; falling back to hostname")
            } else {
                Log.i(TAG, "resolve: using IPv4 $target for $host")
            }
            "tcp://$target:$port"
        } catch (t: Throwable) {
            Log.e(TAG, "resolve: failed for $host: ${describe(t)}; falling back to hostname")
            "tcp://$host:$port"
        }
    }

    /**
     * Flatten a [Throwable] + its [Throwable.cause] chain into one loggable line, since the
     * real failure may be several causes deep. For a [MqttException], include its reason
     * code (e.g. 32104 = client not connected).
     */
    private fun describe(t: Throwable): String {
        val sb = StringBuilder()
        var cur: Throwable? = t
        var depth = 0
        // Stops after 12 entries, so even a chain that loops back on itself ends.
        while (cur != null && depth < MAX_CAUSE_DEPTH) {
            if (depth > 0) sb.append(" <- caused by ")
            sb.append(cur.javaClass.name).append(": ").append(cur.message ?: "(no message)")
            if (cur is MqttException) sb.append(" [reasonCode=").append(cur.reasonCode).append("]")
            cur = cur.cause
            depth++
        }
        return sb.toString()
    }

    /** Re-issue every recorded subscription on the (re)established session. */
    private fun resubscribeAll() {
        // Returns quietly with no client or no recorded filters.
        val d = delegate ?: return
        if (subscriptions.isEmpty()) return
        Log.i(TAG, "reconnected: re-subscribing ${subscriptions.size} filter(s)")
        for ((topic, qos) in subscriptions) {
            try {
                // Not awaited: the catch only sees errors thrown while issuing the request, and a
                // failing filter does not stop the rest.
                d.subscribe(topic, qos)
                Log.i(TAG, "reconnected: re-subscribed $topic")
            } catch (t: Throwable) {
                Log.e(TAG, "reconnected: failed to re-subscribe $topic: ${describe(t)}")
            }
        }
    }
}
