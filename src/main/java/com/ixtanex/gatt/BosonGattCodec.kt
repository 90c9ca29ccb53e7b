/*
 * Converts between Kotlin model objects and the JSON text exchanged over the Boson GATT service.
 * It covers Wi-Fi configuration and credentials, scanned network lists, status frames, BLE device
 * lists, and the bootstrap hello and onboarding answer handshake. Each function builds or parses a
 * fresh org.json object and keeps no state, so calls may come in any order. The list encoders
 * reuse the single-item encoders. Decoders use opt* getters, so missing keys fall back to an empty
 * string, 0 or false, while malformed JSON throws JSONException.
 */
package com.ixtanex.gatt

import org.json.JSONArray
import org.json.JSONObject

/**
 * Wire contract for the Boson GATT service. Pure and Android-free, so the encode/decode JSON
 * can be pinned by plain JVM tests.
 */
object BosonGattCodec {

    /**
     * The network-config submission. [username] is sent as the `identity` key.
     */
    fun encodeNetworkConfigSubmission(
        ssid: String,
        username: String,
        password: String,
        authType: String,
        dhcp: Boolean = true,
    ): String = JSONObject().apply {
        put("type", "wifi")
        put("ssid", ssid)
        put("identity", username)
        put("password", password)
        put("authType", authType)
        put("dhcp", dhcp)
    }.toString()

    /**
     * A null username or password is written as JSON null, so both keys are always present, unlike
     * the omitted fields in encodeStatus.
     */
    fun encodeCredentials(username: String?, password: String?): String = JSONObject().apply {
        put("username", username ?: JSONObject.NULL)
        put("password", password ?: JSONObject.NULL)
    }.toString()

    fun decodeNetworks(json: String): List<WifiNetwork> {
        val array = JSONArray(json)
        // getJSONObject throws if any array element is not an object; missing fields inside an
        // element are defaulted by decodeNetwork.
        return (0 until array.length()).map { decodeNetwork(array.getJSONObject(it)) }
    }

    /**
     * Reads a plain-text feed with one SSID per line, for example "  Home\n\n Guest \n" gives Home
     * and Guest. Blank lines are dropped, and each network gets strength 0, secured false and an
     * empty auth because the feed carries nothing more.
     */
    fun decodeNetworkFeed(raw: String): List<WifiNetwork> {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return emptyList()
        return trimmed
            .lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { ssid -> WifiNetwork(ssid, 0, false, "") }
            .toList()
    }

    /**
     * A missing ssid or auth becomes "", a missing strength becomes 0 and a missing secured
     * becomes false, so a partial object still decodes.
     */
    fun decodeNetwork(obj: JSONObject): WifiNetwork = WifiNetwork(
        ssid = obj.optString("ssid"),
        strength = obj.optInt("strength"),
        secured = obj.optBoolean("secured"),
        auth = obj.optString("auth"),
    )

    fun encodeNetwork(network: WifiNetwork): String = JSONObject().apply {
        put("ssid", network.ssid)
        put("strength", network.strength)
        put("secured", network.secured)
        put("auth", network.auth)
    }.toString()

    /**
     * Parses a status frame; a missing or null `message` becomes null.
     */
    fun decodeStatus(json: String): WifiStatus {
        val obj = JSONObject(json)
        return WifiStatus(
            obj.optString("state"),
            if (obj.isNull("message")) null else obj.optString("message"),
        )
    }

    /** Serializes a status; a null message is omitted. */
    fun encodeStatus(status: WifiStatus): String = JSONObject().apply {
        put("state", status.state)
        status.message?.let { put("message", it) }
    }.toString()

    fun encodeDevice(device: BleDevice): String = JSONObject().apply {
        // A null name is written as JSON null, while the address, rssi and each service UUID are
        // always written.
        put("name", device.name ?: JSONObject.NULL)
        put("address", device.address)
        put("rssi", device.rssi)
        put("serviceUuids", JSONArray().also { a -> device.serviceUuids.forEach { a.put(it) } })
    }.toString()

    /**
     * Each device is encoded to a string and then parsed back, so the array holds nested objects
     * rather than quoted strings; encodeNetworks does the same.
     */
    fun encodeDevices(devices: List<BleDevice>): String =
        JSONArray().also { array -> devices.forEach { array.put(JSONObject(encodeDevice(it))) } }.toString()

    fun encodeNetworks(networks: List<WifiNetwork>): String =
        JSONArray().also { array -> networks.forEach { array.put(JSONObject(encodeNetwork(it))) } }.toString()

    /**
     * The bootstrap hello frame. [displayName] is trimmed; null or blank is omitted.
     */
    fun encodeBootstrapHello(nonceHex: String, displayName: String?): String = JSONObject().apply {
        put("t", "hello")
        put("nonce", nonceHex)
        put("bootstrap", true)
        // For example, "  Ana " is sent as "Ana", while "   " trims to empty and the key is left
        // out.
        displayName?.trim()?.takeIf { it.isNotEmpty() }?.let { put("displayName", it) }
    }.toString()

    /**
     * Reads the device's answer: a welcome frame ({"t":"welcome",…}) or an error frame
     * ({"t":"error","code","message"}); any other frame is reported as "unexpected_frame".
     */
    fun decodeOnboardingAnswer(json: String): OnboardingResult {
        val obj = JSONObject(json)
        // A missing "t" reads as "" and falls to the else branch, which gives the message "device
        // answered with t=".
        return when (obj.optString("t")) {
            "welcome" -> OnboardingResult(
                claimed = true,
                session = obj.optString("session").ifEmpty { null },
                bosonId = obj.optString("bosonId").ifEmpty { null },
                userId = obj.optString("userId").ifEmpty { null },
                profileId = obj.optString("profileId").ifEmpty { null },
                displayName = obj.optString("displayName").ifEmpty { null },
                role = obj.optString("role").ifEmpty { null },
                isAdmin = obj.optBoolean("isAdmin", false),
            )
            "error" -> OnboardingResult(
                claimed = false,
                errorCode = obj.optString("code").ifEmpty { "unknown" },
                message = obj.optString("message").ifEmpty { null },
            )
            else -> OnboardingResult(
                claimed = false,
                errorCode = "unexpected_frame",
                message = "device answered with t=${obj.optString("t")}",
            )
        }
    }

    /**
     * Serializes an [OnboardingResult]; null string fields are omitted.
     */
    fun encodeOnboardingResult(result: OnboardingResult): String = JSONObject().apply {
        put("claimed", result.claimed)
        result.errorCode?.let { put("errorCode", it) }
        result.message?.let { put("message", it) }
        result.session?.let { put("session", it) }
        result.bosonId?.let { put("bosonId", it) }
        result.userId?.let { put("userId", it) }
        result.profileId?.let { put("profileId", it) }
        result.displayName?.let { put("displayName", it) }
        result.role?.let { put("role", it) }
        // claimed and isAdmin are always written, while the nullable string fields appear only
        // when set.
        put("isAdmin", result.isAdmin)
    }.toString()

}
