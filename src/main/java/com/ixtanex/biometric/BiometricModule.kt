package com.ixtanex.biometric

import android.content.Context
import android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import com.zenlafen.jsbridge.Arguments
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.jsbridge.Promise
import com.zenlafen.react.bridge.WritableMap
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.LynxContext
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lynx native module registered under [NAME].
 *
 * [isBiometricAvailable] reports whether biometric authentication can be used; [authenticateUser]
 * shows the platform [BiometricPrompt] over the foreground activity and, on success, resolves a
 * token signed with an AndroidKeyStore key. [authenticateUser] resolves its `Promise` with the
 * envelope `{ success: boolean, ... }` and does not throw.
 */
class BiometricModule(context: Context) : LynxModule(context) {

  private val lynxContext: LynxContext? = mContext as? LynxContext
  private val appContext: Context = lynxContext?.context ?: mContext
  private val promptInFlight = AtomicBoolean(false)
  private val cancellationSignal = CancellationSignal()

  @LynxMethod
  fun isBiometricAvailable(promise: Promise) {
    promise.resolve(isAvailable())
  }

  @LynxMethod
  fun authenticateUser(reason: String, promise: Promise) {
    val activity = lynxContext?.activity
    if (activity == null) {
      promise.resolve(error("biometric: no foreground Activity to attach the prompt to"))
      return
    }
    if (!promptInFlight.compareAndSet(false, true)) {
      promise.resolve(error("biometric: a prompt is already showing"))
      return
    }

    try {
      val signature = signingSignature()
      val prompt = BiometricPrompt.Builder(activity)
        .setTitle(TITLE)
        .setSubtitle(reason)
        // Cancel dismisses the prompt without calling the callback, so it ends the request here.
        .setNegativeButton("Cancel", activity.mainExecutor) { _, _ ->
          promptInFlight.set(false)
          promise.resolve(error("biometric: cancelled"))
        }
        .build()

      val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
          promptInFlight.set(false)
          val challenge = BiometricToken.newChallenge()
          runCatching {
            // Prefer the signature carried by the result's CryptoObject; otherwise use the one
            // built before the prompt, which the prompt unlocked as its CryptoObject.
            val sig = result.cryptoObject?.signature ?: signature
            sig.update(challenge.toByteArray(Charsets.UTF_8))
            BiometricToken.encode(challenge, sig.sign())
          }.onSuccess { token ->
            promise.resolve(success(token))
          }.onFailure { failure ->
            Log.e(TAG, "authenticateUser: signing failed: ${failure.message}")
            promise.resolve(error(failure.message ?: "biometric: signing failed"))
          }
        }

        override fun onAuthenticationError(code: Int, message: CharSequence) {
          promptInFlight.set(false)
          promise.resolve(error("$message ($code)"))
        }

        override fun onAuthenticationFailed() {
          // A single non-matching attempt; the prompt stays in front and retries. Not terminal.
        }
      }

      activity.runOnUiThread {
        // The key needs authentication for every use, so the prompt must unlock this signature.
        prompt.authenticate(
          BiometricPrompt.CryptoObject(signature), cancellationSignal, activity.mainExecutor, callback
        )
      }
    } catch (t: Throwable) {
      promptInFlight.set(false)
      Log.e(TAG, "authenticateUser: failed to start the prompt: ${t.message}")
      promise.resolve(error(t.message ?: "biometric: failed to start the prompt"))
    }
  }

  // --- Availability -------------------------------------------------------------------------

  private fun isAvailable(): Boolean {
    // API 29+: ask BiometricManager directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      canAuthenticate()?.let { code ->
        val ok = code == BIOMETRIC_SUCCESS
        Log.d(TAG, "isAvailable: BiometricManager code=$code -> $ok")
        return ok
      }
    }
    // Otherwise fingerprint enrollment decides.
    fingerprintEnrolled()?.let {
      Log.d(TAG, "isAvailable: fingerprint enrolled=$it -> $it")
      return it
    }
    // Fallback: hardware presence alone (enrollment state unknown).
    val hardware = appContext.packageManager.hasSystemFeature("android.hardware.fingerprint")
    Log.d(TAG, "isAvailable: hardware only=$hardware (sdk=${Build.VERSION.SDK_INT})")
    return hardware
  }

  @Suppress("DEPRECATION")
  private fun fingerprintEnrolled(): Boolean? = runCatching {
    val fpm = appContext.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
    fpm.hasEnrolledFingerprints()
  }.onSuccess { Log.d(TAG, "fingerprintEnrolled: $it") }
    .onFailure { Log.e(TAG, "fingerprintEnrolled: failed: $it") }
    .getOrNull()

  /** Reflective `BiometricManager.canAuthenticate()`; null when the call fails. */
  private fun canAuthenticate(): Int? = runCatching {
    val managerClass = Class.forName("android.hardware.biometrics.BiometricManager")
    val manager = appContext.getSystemService(managerClass)
    val canAuth = managerClass.getMethod("canAuthenticate")
    canAuth.invoke(manager) as Int
  }.onSuccess { Log.d(TAG, "canAuthenticate: reflected code=$it") }
    .onFailure { Log.e(TAG, "canAuthenticate: reflection failed: $it") }
    .getOrNull()

  // --- AndroidKeyStore-signed assertion -----------------------------------------------------

  /**
   * Returns a [Signature] initialized for signing with a P-256 key kept in the AndroidKeyStore,
   * creating the key on first use. The key requires user authentication.
   */
  private fun signingSignature(): Signature {
    val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
    if (!keyStore.containsAlias(KEY_ALIAS)) {
      val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEYSTORE)
      val spec = KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN)
        .setAlgorithmParameterSpec(ECGenParameterSpec(CURVE))
        .setDigests(KeyProperties.DIGEST_SHA256)
        .setUserAuthenticationRequired(true)
        .build()
      generator.initialize(spec)
      generator.generateKeyPair()
    }
    val key = keyStore.getKey(KEY_ALIAS, null) as PrivateKey
    return Signature.getInstance(SIGNATURE_ALGORITHM).apply { initSign(key) }
  }

  private fun success(token: String): WritableMap = Arguments.createMap().apply {
    putBoolean("success", true)
    putString("token", token)
  }

  private fun error(message: String): WritableMap = Arguments.createMap().apply {
    putBoolean("success", false)
    putString("error", message)
  }

  companion object {
    const val NAME = "BiometricModule"
    private const val TAG = "BiometricModule"
    private const val TITLE = "Biometric sign-in"
    private const val KEY_ALIAS = "ixtanex-biometric"
    private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    private const val CURVE = "secp256r1"
    private const val SIGNATURE_ALGORITHM = "SHA256withECDSA"

    /** Registers this class as a Lynx native module under [NAME]. */
    fun register() {
      Log.d(TAG, "register: registering native module '$NAME'")
      LynxEnv.inst().registerModule(NAME, BiometricModule::class.java)
    }
  }
}
