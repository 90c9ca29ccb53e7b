package com.ixtanex.gatt

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log

/** Scans for BLE peripherals. Results stream as [BleDevice]; caller stops scanning when it finds
 *  what it needs. */
class BosonBleScanner(adapter: BluetoothAdapter) : AutoCloseable {
    /**
     * Null when the adapter is off at construction; startScan then always returns false.
     */
    private val scanner: BluetoothLeScanner? = adapter.bluetoothLeScanner
    @Volatile private var activeCallback: ScanCallback? = null

    /** Starts a scan. Returns false if it could not start (no LE scanner, a scan already running, or the start failed). */
    fun startScan(onDevice: (BleDevice) -> Unit): Boolean {
        val s = scanner ?: return false
        // A non-null callback marks a running scan, so only one scan runs at a time.
        if (activeCallback != null) return false
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val device = result.device
                // Prefer the advertised name, falling back to the device's own name.
                val resolvedName = result.scanRecord?.deviceName ?: device.name
                // A record without service UUIDs gives an empty list, never null.
                val serviceUuids = result.scanRecord?.serviceUuids
                    ?.map { it.uuid.toString() }
                    .orEmpty()
                Log.d(
                    TAG,
                    "discovered name=$resolvedName address=${device.address} rssi=${result.rssi} uuids=$serviceUuids",
                )
                onDevice(
                    BleDevice(
                        name = resolvedName,
                        address = device.address,
                        rssi = result.rssi,
                        serviceUuids = serviceUuids,
                    )
                )
            }

            override fun onScanFailed(errorCode: Int) {
                Log.w(TAG, "scan failed errorCode=$errorCode")
                // Clearing the callback here lets a later startScan go ahead.
                stopScan()
            }
        }
        activeCallback = callback
        // An exception from startScan is reported as false instead of being thrown.
        val started = runCatching { s.startScan(callback) }.isSuccess
        // A start that failed leaves no scan running, so a later startScan may go ahead.
        if (!started) activeCallback = null
        Log.d(TAG, "startScan started=$started")
        return started
    }

    /** Stops a running scan. Safe to call when not scanning. */
    fun stopScan() {
        // Clearing the callback first makes a second call a no-op.
        val callback = activeCallback ?: return
        activeCallback = null
        // Errors while stopping are swallowed, so close never throws.
        runCatching { scanner?.stopScan(callback) }
    }

    override fun close() = stopScan()

    companion object {
        private const val TAG = "BosonBleScanner"
    }
}
