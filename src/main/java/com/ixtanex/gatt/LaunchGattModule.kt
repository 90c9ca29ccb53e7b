package com.ixtanex.gatt

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.LynxContext
import java.security.SecureRandom
import java.time.Duration
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * LaunchGattModule — Lynx native module for BLE scanning and GATT onboarding.
 *
 * Registered as "LaunchGatt". Both the onboarding wizard
 * (scan/connect/getNetworks/connectToNetwork/claimDevice) and the live status calls
 * (readStatus/subscribeToStatus) share the one GATT connection held by
 * {@link GattCentral}. Each capability maps to a read, write or notify on a named
 * characteristic; encoding and decoding live in {@link BosonGattCodec}.
 *
 * All work but stopScan runs on a single-threaded executor; success resolves with the payload,
 * failure rejects with a message.
 */
class LaunchGattModule(context: Context) : LynxModule(context) {

    private val appContext: Context = (context as? LynxContext)?.context ?: context
    /**
     * One thread runs every bridge call but stopScan, so connect, reads, writes and teardown happen
     * strictly in the order they were queued and never overlap on the shared link.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Active GATT central. Replaced on connect, cleared on disconnect. */
    @Volatile
    private var central: GattCentral? = null

    /** Active one-shot scanner, if a scan is in flight. */
    @Volatile
    private var scanner: BosonBleScanner? = null

    /** Live subscription (from subscribeToStatus) hanging off the current `central`. */
    @Volatile
    private var statusSubscription: AutoCloseable? = null

    init {
        // Each construction overwrites the shared reference, so releaseActive always targets the
        // newest instance.
        active = this
    }

    /**
     * scan(callback) — run a one-shot BLE scan, collect devices, and emit them
     * to the JS callback encoded by BosonGattCodec. Runs on the executor so nothing
     * blocks the Lynx thread.
     */
    @LynxMethod
    fun scan(onDevices: Callback) {
        executor.execute {
            val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            // The callback is not invoked when there is no adapter.
            if (adapter == null) {
                Log.w(TAG, "scan: BluetoothAdapter is null")
                return@execute
            }
            Log.d(TAG, "scan: starting BLE scan (${SCAN_DURATION_MS}ms window)")
            val newScanner = BosonBleScanner(adapter)
            scanner = newScanner
            // The same device can be reported more than once — dedupe by address.
            val seen = LinkedHashMap<String, BleDevice>()
            newScanner.startScan { device ->
                if (!seen.containsKey(device.address)) {
                    seen[device.address] = device
                    Log.d(TAG, "scan: collected ${device.name} ${device.address}")
                }
            }
            // This holds the executor for the whole scan window, so anything queued meanwhile runs
            // only after the devices are emitted; stopScan does not queue, so it ends the scan early.
            Thread.sleep(SCAN_DURATION_MS)
            newScanner.close()
            scanner = null
            // LinkedHashMap keeps first-seen order, so devices are emitted in discovery order.
            val devices = seen.values.toList() // List<BleDevice>
            Log.d(TAG, "scan: emitting ${devices.size} devices")
            onDevices.invoke(BosonGattCodec.encodeDevices(devices))
        }
    }

    /** stopScan() — end the active scan if one is in flight; it still emits when its window ends. */
    @LynxMethod
    fun stopScan() {
        runCatching { scanner?.close() }
        scanner = null
    }

    /**
     * connect(address, resolve, reject) — drop any existing link, then open a
     * GattCentral to the given address.
     */
    @LynxMethod
    fun connect(address: String, resolve: Callback, reject: Callback) {
        executor.execute {
            runCatching {
                // Any previous subscription and link are released first. If the constructor
                // throws, central stays null and the call rejects.
                disconnectInternal() // fresh single link
                central = GattCentral(appContext, address, BosonGatt.CHARACTERISTIC_UUIDS)
            }.onSuccess {
                Log.d(TAG, "connect: connected to $address")
                resolve.invoke(null)
            }.onFailure {
                Log.e(TAG, "connect: FAILED to $address: ${it.message}")
                reject.invoke(it.message ?: "gatt: connect failed")
            }
        }
    }

    /** disconnect() — drop the link and release the GATT session. */
    @LynxMethod
    fun disconnect() {
        executor.execute { disconnectInternal() }
    }

    /**
     * getNetworks(callback) — read the `networkfeed` characteristic off the current
     * GATT connection and emit the decoded networks.
     */
    @LynxMethod
    fun getNetworks(onNetworks: Callback) {
        executor.execute {
            // The local copy lets Kotlin smart-cast a mutable property, and the rest of the task
            // uses the instance that was checked.
            val central = central
            if (central == null) {
                Log.w(TAG, "getNetworks: not connected")
                onNetworks.invoke(BosonGattCodec.encodeNetworks(emptyList()))
                return@execute
            }
            runCatching {
                val raw = central.read("networkfeed")
                Log.d(TAG, "getNetworks: read ${raw.size} bytes: ${raw.toString(Charsets.UTF_8).trim()}")
                // The decoder gets the untrimmed text; only the log line trims it.
                val networks = BosonGattCodec.decodeNetworkFeed(raw.toString(Charsets.UTF_8))
                Log.d(TAG, "getNetworks: emitting ${networks.size} networks")
                onNetworks.invoke(BosonGattCodec.encodeNetworks(networks))
            }.onFailure {
                // Emit an empty list rather than erroring.
                Log.e(TAG, "getNetworks: FAILED: ${it.message}")
                // A failed read emits the same empty list as being not connected, so the two cases
                // look alike to the caller.
                onNetworks.invoke(BosonGattCodec.encodeNetworks(emptyList()))
            }
        }
    }

    /**
     * connectToNetwork(ssid, username, password, authType, resolve, reject) — write
     * the network config submission to `networkconfigurator` on the current GATT
     * connection.
     */
    @LynxMethod
    fun connectToNetwork(
        ssid: String,
        username: String,
        password: String,
        authType: String,
        resolve: Callback,
        reject: Callback,
    ) {
        executor.execute {
            val central = central
            if (central == null) {
                Log.w(TAG, "connectToNetwork: not connected")
                reject.invoke("gatt: not connected")
                return@execute
            }
            runCatching {
                Log.d(TAG, "connectToNetwork: writing networkconfigurator for ssid=$ssid auth=$authType")
                val json = BosonGattCodec.encodeNetworkConfigSubmission(ssid, username, password, authType)
                central.write("networkconfigurator", json.toByteArray(Charsets.UTF_8))
            }.onSuccess {
                Log.d(TAG, "connectToNetwork: write succeeded for $ssid")
                resolve.invoke(null)
            }.onFailure {
                Log.e(TAG, "connectToNetwork: FAILED: ${it.message}")
                reject.invoke(it.message ?: "gatt: write failed")
            }
        }
    }

    /**
     * claimDevice(displayName, resolve, reject) — the phone-driven onboarding step.
     * Generates a 32-hex nonce, writes the bootstrap hello to `onboardhandshake`,
     * reads `onboardhandshake` back to collect the onboarding answer, and emits it as
     * {@link OnboardingResult}.
     */
    @LynxMethod
    fun claimDevice(displayName: String, resolve: Callback, reject: Callback) {
        executor.execute {
            val central = central
            if (central == null) {
                Log.w(TAG, "claimDevice: not connected")
                reject.invoke("gatt: not connected")
                return@execute
            }
            runCatching {
                // 16 random bytes as 32 hex chars.
                val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }
                    .joinToString("") { "%02x".format(it) }
                val json = BosonGattCodec.encodeBootstrapHello(nonce, displayName)
                Log.d(TAG, "claimDevice: writing bootstrap hello (displayName='$displayName')")
                // The hello must be written before the read, because the read returns the device's
                // reply from the same characteristic.
                central.write("onboardhandshake", json.toByteArray(Charsets.UTF_8))
                // Read the reply back from the same characteristic.
                val answerJson = central.read("onboardhandshake")
                BosonGattCodec.decodeOnboardingAnswer(answerJson.toString(Charsets.UTF_8))
            }.onSuccess { result ->
                if (result.claimed) {
                    Log.d(TAG, "claimDevice: claimed, role=${result.role} isAdmin=${result.isAdmin}")
                } else {
                    Log.w(TAG, "claimDevice: refused: ${result.errorCode} ${result.message.orEmpty()}")
                }
                resolve.invoke(BosonGattCodec.encodeOnboardingResult(result))
            }.onFailure {
                Log.e(TAG, "claimDevice: FAILED: ${it.message}")
                reject.invoke(it.message ?: "gatt: claim failed")
            }
        }
    }

    // ── LIVE /gatt (terminal) ────────────────────────────────────────────────
    // Same single GATT connection as the onboarding wizard above (the native
    // {@link GattCentral}) — reading status / subscribing to it here.

    /**
     * readStatus(callback) — one-shot read of the GATT `status` characteristic,
     * emitted as a trimmed string; emits an empty string when not connected or
     * when the read fails.
     */
    @LynxMethod
    fun readStatus(onStatus: Callback) {
        executor.execute {
            val central = central
            if (central == null) {
                Log.w(TAG, "readStatus: not connected")
                onStatus.invoke("")
                return@execute
            }
            runCatching {
                val raw = central.read("status")
                // A trimmed empty read emits "", the same value as not connected or a failed read.
                raw.toString(Charsets.UTF_8).trim()
            }.onSuccess { json ->
                Log.d(TAG, "readStatus: $json")
                onStatus.invoke(json)
            }.onFailure {
                Log.w(TAG, "readStatus: failed: ${it.message}")
                onStatus.invoke("")
            }
        }
    }

    /**
     * subscribeToStatus(callback) — enable notifications on `status` and push each
     * non-empty update, decoded and re-encoded, into `onStatus`.
     */
    @LynxMethod
    fun subscribeToStatus(onStatus: Callback) {
        executor.execute {
            // When not connected this returns without invoking the callback.
            val central = central ?: return@execute
            // The handle is stored so disconnectInternal can close it along with the link; a
            // repeated call closes the one it replaces.
            runCatching { statusSubscription?.close() }
            statusSubscription = central.notify("status", Duration.ofHours(24)) { data ->
                if (data.isEmpty()) return@notify
                onStatus.invoke(BosonGattCodec.encodeStatus(BosonGattCodec.decodeStatus(String(data, Charsets.UTF_8))))
            }
        }
    }

    private fun disconnectInternal() {
        // The subscription is closed before the link it hangs off. Each close is wrapped so one
        // failure cannot skip the other, and both fields are nulled either way.
        runCatching { statusSubscription?.close() }
        statusSubscription = null
        runCatching { central?.close() }
        central = null
        Log.d(TAG, "disconnectInternal: released GATT link")
    }

    /** Releases the link on the executor, then ends its thread, when the view goes away. */
    override fun destroy() {
        executor.execute { disconnectInternal() }
        executor.shutdown()
        super.destroy()
    }

    companion object {
        const val NAME = "LaunchGatt"

        /** How long a one-shot scan runs before the collected devices are emitted. */
        private const val SCAN_DURATION_MS = 4000L
        private const val TAG = "LaunchGattModule"

        /** Most recently created instance, used by releaseActive. */
        @Volatile
        private var active: LaunchGattModule? = null

        /**
         * Tear down the active GATT link (subscription + link) from outside the bridge.
         * No-op if no module instance exists yet.
         */
        fun releaseActive() {
            val module = active ?: return
            // Teardown is queued on the executor, so it runs after any operation already queued
            // and never races one in progress.
            module.executor.execute { module.disconnectInternal() }
        }

        /**
         * This only drops the reference and does not close any link.
         */
        fun clearActive() { active = null }

        fun register() {
            Log.d(TAG, "register: registering native module '$NAME'")
            // Lynx creates instances from the class itself, and each instance it creates becomes
            // the active one.
            LynxEnv.inst().registerModule(NAME, LaunchGattModule::class.java)
        }
    }
}
