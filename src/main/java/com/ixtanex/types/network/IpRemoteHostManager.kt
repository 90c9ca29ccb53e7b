/*
 * Controls one remote host: connects, disconnects, looks up names and addresses, and transfers
 * files, returning a Boolean result.
 */
package com.ixtanex.types.network

interface IpRemoteHostManager {
    fun Connect()
    fun Disconnect()
    fun GetHostname(): String
    fun GetIpv4Address(): String
    fun GetIpv6Address(): String
    fun Ip(): String
    fun GetStatus()

    fun TransferFile(source: String, target: String): Boolean
}
