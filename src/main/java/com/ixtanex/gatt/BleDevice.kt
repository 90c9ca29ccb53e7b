/*
 * Holds one scan result; name may be null, address never is.
 */
package com.ixtanex.gatt

data class BleDevice(
    val name: String?,
    val address: String,
    val rssi: Int,
    val serviceUuids: List<String> = emptyList(),
)
