/*
 * Subnet queries: the mask and network address as strings, and the prefix length as an Int.
 */
package com.ixtanex.types.network

interface IpNetworkManager {
    fun Mask(): String

    fun NetworkAddress(): String

    fun Prefix(): Int
}
