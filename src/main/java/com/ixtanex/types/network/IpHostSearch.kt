package com.ixtanex.types.network

/**
 * Name/port/port-range search criteria for `FindHost`.
 */
data class IpHostSearch(
    val Name: String,
    val Port: Int,
    val PortRange: String,
)
