/*
 * Carries a single flag that tells whether a connection is up.
 */
package com.ixtanex.types.network

data class ConnectionDetailer(
    val connected: Boolean,
)
