package com.ixtanex.biometric

import java.security.SecureRandom
import java.util.Base64

/**
 * Packs a challenge and its signature into the single envelope string the bridge carries:
 * `"<challengeBase64Url>.<signatureBase64Url>"`. URL-safe, padding-free.
 */
internal object BiometricToken {

  private const val CHALLENGE_BYTES = 32
  private const val DELIMITER = '.'

  /** A random preimage, base64url encoded. */
  fun newChallenge(random: SecureRandom = SecureRandom(), bytes: Int = CHALLENGE_BYTES): String {
    val raw = ByteArray(bytes).also(random::nextBytes)
    return encoder().encodeToString(raw)
  }

  fun encode(challenge: String, signature: ByteArray): String =
    "$challenge$DELIMITER${encoder().encodeToString(signature)}"

  /** Splits a token back into `(challenge, signatureBase64Url)`, or null when malformed. */
  fun decode(token: String): Pair<String, String>? {
    val at = token.indexOf(DELIMITER)
    if (at <= 0 || at == token.length - 1) return null
    return token.substring(0, at) to token.substring(at + 1)
  }

  private fun encoder(): Base64.Encoder = Base64.getUrlEncoder().withoutPadding()
}
