package com.ixtanex.types.network

/**
 * Describes a single IP host connection.
 */
data class IpConnection(
    val Host: String,
    val Version: Int,
    val Connected: Boolean,
    val ConnectionType: IpConnectionKind,
)
