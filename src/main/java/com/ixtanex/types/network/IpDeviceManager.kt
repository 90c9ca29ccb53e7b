/*
 * Queries one adapter's gateway, addresses, DHCP and loopback flags, name and connection status.
 */
package com.ixtanex.types.network

interface IpDeviceManager {
    fun Gateway(): String

    fun Ip(): String

    fun Ipv6(): String

    fun IsDhcp(): Boolean

    fun IsLoopback(): Boolean

    fun Name(): String

    fun ConnectionStatus(): ConnectionStatus
}
