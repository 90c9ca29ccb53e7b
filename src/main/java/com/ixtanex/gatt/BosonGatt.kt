/*
 * Holds the fixed GATT identifiers: two service UUIDs, and six characteristic names mapped to
 * their UUIDs so callers look a characteristic up by its string key.
 */
package com.ixtanex.gatt

import java.util.UUID

object BosonGatt {
    val SERVICE_UUID: UUID = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB")
    val ONBOARDING_SERVICE_UUID: UUID = UUID.fromString("0000FFC0-0000-1000-8000-00805F9B34FB")

    const val BUILD_TIME = "buildtime"
    const val NETWORK_FEED = "networkfeed"
    const val NETWORK_CONFIGURATOR = "networkconfigurator"
    const val STATUS = "status"
    const val ONBOARD_HANDSHAKE = "onboardhandshake"
    const val ONBOARD_STATUS = "onboardstatus"

    /**
     * A name not among the six constants gives null from get.
     */
    val CHARACTERISTIC_UUIDS: Map<String, UUID> = mapOf(
        BUILD_TIME to UUID.fromString("0000FFB1-0000-1000-8000-00805F9B34FB"),
        NETWORK_FEED to UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB"),
        NETWORK_CONFIGURATOR to UUID.fromString("0000FFB2-0000-1000-8000-00805F9B34FB"),
        STATUS to UUID.fromString("0000FFB3-0000-1000-8000-00805F9B34FB"),
        ONBOARD_HANDSHAKE to UUID.fromString("0000FFC1-0000-1000-8000-00805F9B34FB"),
        ONBOARD_STATUS to UUID.fromString("0000FFC4-0000-1000-8000-00805F9B34FB"),
    )
}
