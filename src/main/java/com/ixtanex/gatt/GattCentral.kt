/*
 * Wraps one Bluetooth LE GATT connection in blocking calls. The constructor waits on `ready`,
 * which the shared callback object completes after service discovery or fails when the link is
 * lost. Afterwards read, write and notify each hold opLock, publish one future in `pending`, start
 * the platform operation and block until finish completes that future from the callback, or until
 * a timeout. Notifications bypass `pending`: onCharacteristicChanged hands each value to the
 * listener registered for that UUID in `listeners`. close stops delivery, fails any waiting
 * operation and releases the link.
 */
package com.ixtanex.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.util.Log
import java.io.IOException
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * One GATT link to the board at [address], over the Android BluetoothGatt API. The constructor
 * connects and discovers services, and throws when it cannot. read, write and notify block until
 * their callback arrives; characteristics are named by the keys of [characteristics].
 */
class GattCentral(
    context: Context,
    address: String,
    private val characteristics: Map<String, UUID>,
) : AutoCloseable {

    /** Completed once services are discovered, or failed when the link drops first. */
    private val ready = CompletableFuture<Unit>()

    /** The operation waiting for its callback; GATT runs one at a time, which [opLock] keeps. */
    @Volatile private var pending: CompletableFuture<ByteArray>? = null
    /**
     * Held for the whole of await, so a second caller waits until the first operation's callback
     * arrives or times out, and only one thread sets pending at a time.
     */
    private val opLock = Any()

    /**
     * Holds one listener per UUID. A second notify on the same characteristic replaces the first
     * listener, and the first handle's close then removes nothing, because remove(key, value)
     * compares the listener too.
     */
    private val listeners = ConcurrentHashMap<UUID, (ByteArray) -> Unit>()

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            Log.d(TAG, "connection state=$newState status=$status")
            // Only a successful connect goes on to discovery; every other state or status,
            // including a later disconnect, counts as link loss.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // A false return means onServicesDiscovered will not come, so ready fails now
                // instead of waiting out the connect timeout.
                if (!gatt.discoverServices()) ready.completeExceptionally(IOException("gatt: discovery did not start"))
            } else {
                val lost = IOException("gatt: disconnected (status $status)")
                // Completing ready a second time does nothing, so after setup a disconnect only
                // fails the operation in flight, if there is one.
                ready.completeExceptionally(lost)
                pending?.completeExceptionally(lost)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) ready.complete(Unit)
            else ready.completeExceptionally(IOException("gatt: service discovery failed (status $status)"))
        }

        // Both read overloads pass their result to finish, which completes the pending future.
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
            status: Int,
        ) = finish(status, value)

        // Older platforms put the value on the characteristic object; a null value is passed on as
        // an empty array.
        @Deprecated("Called below API 33")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            finish(status, characteristic.value ?: ByteArray(0))

        // Writes return no payload, so the pending future completes with an empty array.
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            finish(status, ByteArray(0))

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            finish(status, ByteArray(0))

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
        ) {
            listeners[characteristic.uuid]?.invoke(value)
        }

        @Deprecated("Called below API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            listeners[characteristic.uuid]?.invoke(characteristic.value ?: ByteArray(0))
        }
    }

    private val gatt: BluetoothGatt

    init {
        // Either a null BluetoothManager or a null adapter becomes an IOException.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
            ?: throw IOException("gatt: no Bluetooth adapter")
        gatt = adapter.getRemoteDevice(address)
            .connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
            ?: throw IOException("gatt: connectGatt failed for $address")
        try {
            // Blocks the constructing thread for up to 15 s until ready is resolved by discovery
            // or by a failure.
            ready.get(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            // Releases the half-open link before rethrowing. When ready failed, t.cause holds the
            // callback's IOException; on a timeout, the timeout itself is reported.
            close()
            throw IOException("gatt: could not connect to $address: ${(t.cause ?: t).message}", t)
        }
    }

    fun read(name: String): ByteArray {
        val c = characteristic(name)
        return await("read $name") { gatt.readCharacteristic(c) }
    }

    fun write(name: String, bytes: ByteArray) {
        val c = characteristic(name)
        await("write $name") {
            // From API 33 the call returns a status code; older releases stage the value on the
            // characteristic and return a boolean, so both branches reduce to whether the
            // operation started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeCharacteristic(c, bytes, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) ==
                    BluetoothGatt.GATT_SUCCESS
            } else {
                @Suppress("DEPRECATION")
                c.setValue(bytes) && gatt.writeCharacteristic(c)
            }
        }
    }

    /**
     * Enables notifications on [name] (its client configuration descriptor included) and hands
     * each changed value to [onValue] until the handle is closed or [duration] has passed.
     */
    fun notify(name: String, duration: Duration, onValue: (ByteArray) -> Unit): AutoCloseable {
        val c = characteristic(name)
        // The check below subtracts instead of comparing, so it still holds if nanoTime wraps. For
        // example, a 5 s duration gives deadline = now + 5e9; a value arriving at now + 6e9 yields
        // a positive difference, and the handle closes.
        val deadline = System.nanoTime() + duration.toNanos()
        // The listener closes its own handle, so the handle is declared before the listener and
        // assigned after it.
        lateinit var handle: AutoCloseable
        // Expiry is checked only when a value arrives; if the device stays silent, the listener
        // remains until the handle is closed.
        val listener: (ByteArray) -> Unit = { value ->
            if (System.nanoTime() - deadline < 0) onValue(value) else handle.close()
        }
        handle = AutoCloseable {
            // Disables the notification only if this listener is still registered, so a repeated
            // close, or a close after a replacement, leaves the device alone.
            if (listeners.remove(c.uuid, listener)) runCatching { gatt.setCharacteristicNotification(c, false) }
        }
        listeners[c.uuid] = listener
        if (!gatt.setCharacteristicNotification(c, true)) {
            listeners.remove(c.uuid, listener)
            throw IOException("gatt: notifications refused for $name")
        }
        // Without the client configuration descriptor, notification is enabled only locally and
        // nothing is awaited.
        val cccd = c.getDescriptor(CLIENT_CONFIG)
        if (cccd != null) {
            val enable = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            await("enable notifications on $name") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(cccd, enable) == BluetoothGatt.GATT_SUCCESS
                } else {
                    @Suppress("DEPRECATION")
                    cccd.setValue(enable) && gatt.writeDescriptor(cccd)
                }
            }
        }
        return handle
    }

    override fun close() {
        // Listeners are cleared first so no more values are delivered. Each platform call is
        // wrapped, so one failure does not skip the next.
        listeners.clear()
        pending?.completeExceptionally(IOException("gatt: closed"))
        runCatching { gatt.disconnect() }
        runCatching { gatt.close() }
    }

    private fun characteristic(name: String): BluetoothGattCharacteristic {
        val uuid = characteristics[name] ?: throw IllegalArgumentException("gatt: unknown characteristic $name")
        // Takes the first discovered service that has the UUID.
        return gatt.services.firstNotNullOfOrNull { it.getCharacteristic(uuid) }
            ?: throw IOException("gatt: characteristic $name not found on the device")
    }

    /** Starts one operation with [start] and waits for the callback that finishes it. */
    private fun await(what: String, start: () -> Boolean): ByteArray = synchronized(opLock) {
        val op = CompletableFuture<ByteArray>()
        // Set before start so a callback that arrives immediately finds it.
        pending = op
        try {
            if (!start()) throw IOException("gatt: $what did not start")
            op.get(OP_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        } catch (t: ExecutionException) {
            // Unwraps ExecutionException so callers see the IOException from finish or from the
            // connection callback; a TimeoutException passes through unchanged.
            throw t.cause ?: t
        } finally {
            // Cleared on every outcome, so a late callback meets the null check in finish and is
            // ignored.
            pending = null
        }
    }

    private fun finish(status: Int, value: ByteArray) {
        val op = pending ?: return
        if (status == BluetoothGatt.GATT_SUCCESS) op.complete(value)
        else op.completeExceptionally(IOException("gatt: operation failed (status $status)"))
    }

    companion object {
        private const val TAG = "GattCentral"
        private const val CONNECT_TIMEOUT_MS = 15_000L
        private const val OP_TIMEOUT_MS = 10_000L
        private val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
    }
}
