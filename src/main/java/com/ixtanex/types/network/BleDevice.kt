/*
 * Holds one Bluetooth LE scan result: an optional name, an address and a signal strength.
 */
package com.ixtanex.types.network

data class BleDevice(
  val name: String?,
  val address: String,
  val rssi: Int,
)
