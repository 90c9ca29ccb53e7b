/*
 * Disconnect options; warn and delay are both nullable and default to null when omitted.
 */
package com.ixtanex.types.network

data class DisconnectGracefully(
    val warn: Boolean? = null,
    val delay: Long? = null,
)
