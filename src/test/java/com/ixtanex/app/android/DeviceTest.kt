/*
 * Robolectric tests of the LaunchVoice, BiometricModule and DeviceUtils bridge modules on a
 * started MainActivity. A shadow audio source stands in for the microphone: it produces a fixed
 * sine tone at real-time pace and copies every byte it hands out into fed, so a test can compare a
 * recording with what was read. The held latch and the reading semaphore let a test pause the
 * reader inside a read and queue voice calls behind it. Biometric tests swap in the app's keystore
 * provider, drive the shadow prompt, and idle the main looper so its callbacks run.
 */
package com.ixtanex.app.android

import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.ixtanex.biometric.AndroidKeyStoreProvider
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewBuilder
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyStore
import java.security.Security
import java.security.Signature
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.roundToInt
import kotlin.math.sin
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers.getField

/** Jobs 19-26: LaunchVoice, BiometricModule and DeviceUtils. */
@RunWith(RobolectricTestRunner::class)
class DeviceTest {
  /**
   * The activity is built once per test instance, and view is the LynxView it renders into.
   */
  private val app = startApp()
  private val view = app.lynxView
  private val fed = ByteArrayOutputStream()
  /**
   * Non-null while a test wants the reader paused; the audio thread reads it, hence volatile.
   */
  @Volatile private var held: CountDownLatch? = null
  /**
   * The reader releases a permit each time it reaches the hold, so holdReader can tell that a read
   * is under way.
   */
  private val reading = Semaphore(0)

  /** The microphone: a 500 Hz tone whose RMS is 0.1 of full scale, fed in real time. */
  @Before
  fun microphone() {
    // The sample counter carries over from one read to the next, so the sine wave stays continuous
    // across buffers.
    var n = 0
    ShadowAudioRecord.setSourceProvider {
      object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
          // When held is set, the reader signals the test and then blocks until the test counts
          // the latch down.
          held?.let { reading.release(); it.await() }
          // At 16000 Hz mono with 16-bit samples the stream runs at 32 bytes per ms, so a read of
          // 3200 bytes sleeps 100 ms.
          Thread.sleep(size / 32L)
          for (i in offset until offset + size step 2) {
            // A period of 32 samples at 16000 Hz gives 500 Hz; a peak of 0.1·√2 of 32768, about
            // 4634, gives an RMS of 0.1 of full scale.
            val s = (0.1 * Math.sqrt(2.0) * 32768 * sin(2 * PI * n++ / 32)).roundToInt()
            // Little-endian 16-bit: the low byte comes first, then the high byte, whose sign shr
            // carries.
            data[i] = s.toByte()
            data[i + 1] = (s shr 8).toByte()
          }
          // Every byte handed out is recorded, under the same lock the test reads it with.
          synchronized(fed) { fed.write(data, offset, size) }
          return size
        }
      }
    }
  }

  /**
   * The resolve and reject callbacks are appended after the method's own arguments.
   */
  private fun LynxView.ask(module: String, method: String, vararg args: Any?) =
    Answer().also { callModule(module, method, *args, it.resolve, it.reject) }

  private fun voice(method: String, vararg args: Any?) = view.ask("LaunchVoice", method, *args)

  /** Holds the reader inside a read, so calls made meanwhile queue behind it; the result lets it go. */
  private fun holdReader(): CountDownLatch {
    // Clears permits left by earlier reads, so the tryAcquire below succeeds only for a read that
    // has reached the hold.
    reading.drainPermits()
    // held is set before waiting, so the next read blocks; the assertion fails if no read arrives
    // within 5 s.
    return CountDownLatch(1).also { held = it; assertTrue(reading.tryAcquire(5, TimeUnit.SECONDS)) }
  }

  /**
   * stopRecording resolves with JSON whose samples field counts the captured samples.
   */
  private fun samples(answer: Answer) = JSONObject(answer.value() as String).getInt("samples")

  /** The first non-zero amplitude, or 0 after five seconds. */
  private fun awaitLevel(): Int {
    var level = 0
    val until = System.nanoTime() + 5_000_000_000
    // Polls amplitude in a tight loop until the tone shows, since the first reads may not have
    // arrived yet.
    while (level == 0 && System.nanoTime() < until) level = voice("amplitude").value() as Int
    return level
  }

  /**
   * Changes the RECORD_AUDIO grant on the application's shadow, which later permission checks see.
   */
  private fun permit(granted: Boolean) = shadowOf(app.get().application).run {
    if (granted) grantPermissions(RECORD_AUDIO) else denyPermissions(RECORD_AUDIO)
  }

  private fun authenticate(on: LynxView = view) =
    Answer().also { on.callModule("BiometricModule", "authenticateUser", "Sign in", it.promise) }

  /**
   * Replaces any registered AndroidKeyStore provider with the app's own, which is added at the end
   * of the provider list.
   */
  private fun keyStore() = Security.removeProvider("AndroidKeyStore").also { Security.addProvider(AndroidKeyStoreProvider()) }

  /**
   * Runs the tasks queued on the main looper, such as the prompt's callbacks, before the answer is
   * read.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test
  fun canRecordFollowsTheRecordAudioPermission() {
    permit(true)
    assertEquals("""{"granted":true}""", voice("canRecord").value())
    permit(false)
    assertEquals("""{"granted":false}""", voice("canRecord").value())
  }

  @Test
  fun recordingReturnsTheMicrophonePcmAsWavAndItsLevel() {
    permit(false)
    // With the permission denied, start rejects and amplitude stays at 0.
    assertEquals("microphone permission has not been granted", voice("startRecording").rejection())
    assertEquals(0, voice("amplitude").value())
    permit(true)
    voice("startRecording").value()
    assertEquals(60.0, awaitLevel().toDouble(), 1.0) // RMS 0.1 is -20 dB, 60 on the 0..100 scale from -50 dB
    val result = JSONObject(voice("stopRecording").value() as String)
    val pcm = synchronized(fed) { fed.toByteArray() }
    assertEquals("wav", result.getString("format"))
    // Each sample is two bytes, so samples is the fed byte count over 2, and seconds divides that
    // by 16000.
    assertEquals(pcm.size / 2, result.getInt("samples"))
    assertEquals(pcm.size / 2 / 16000.0, result.getDouble("seconds"), 1e-9)
    val wav = Base64.getDecoder().decode(result.getString("audio"))
    // The first 44 bytes are the standard PCM WAV header, read little-endian.
    val header = ByteBuffer.wrap(wav, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
    fun tag() = String(ByteArray(4).also { header.get(it) })
    // Expected fields in order: chunk size equal to the file size minus 8, fmt size 16, format 1
    // (PCM), one channel, 16000 Hz, a byte rate of 32000 (16000 × 2), block align 2, 16 bits, and
    // a data size equal to the captured bytes.
    assertEquals(listOf("RIFF", wav.size - 8, "WAVE", "fmt ", 16, 1, 1, 16000, 32000, 2, 16, "data", pcm.size),
      listOf(tag(), header.int, tag(), tag(), header.int, header.short.toInt(), header.short.toInt(), header.int,
        header.int, header.short.toInt(), header.short.toInt(), tag(), header.int))
    // The data chunk must equal exactly the bytes the source fed, with nothing dropped or added.
    assertArrayEquals(pcm, wav.copyOfRange(44, wav.size))
  }

  @Test
  fun cancelRecordingDropsTheCapture() {
    permit(true)
    voice("startRecording").value()
    voice("cancelRecording").value()
    // Cancelling discards the capture, so a stop that follows has nothing to return.
    assertEquals("nothing was being recorded", voice("stopRecording").rejection())
  }

  @Test
  fun callsQueuedBehindTheReaderKeepOneMicrophone() {
    permit(true)
    voice("startRecording").value()
    // With the reader paused, the stop, start and stop below queue behind its read and run in
    // order once it is let go.
    var hold = holdReader()
    val first = voice("stopRecording")
    val started = voice("startRecording")
    val stoppedBeforeItsSetup = voice("stopRecording")
    hold.countDown()
    // The first stop returns the capture made before the hold.
    assertTrue(samples(first) > 0)
    started.value()
    stoppedBeforeItsSetup.value()
    voice("startRecording").value()
    // Waits until the new capture shows a level before pausing the reader again.
    awaitLevel()
    hold = holdReader()
    val second = voice("stopRecording") // rejects if the stop before its setup left the reader running
    val again = voice("startRecording")
    val twice = voice("startRecording") // while the first waits for its setup: opens no second recorder
    hold.countDown()
    assertTrue(samples(second) > 0)
    again.value()
    twice.value()
    awaitLevel()
    assertTrue(samples(voice("stopRecording")) > 0) // 0 if a second recorder replaced the capture
  }

  @Test
  fun speakMakesOneTextToSpeechEngineAndReusesIt() {
    // Blank text is ignored and creates no engine.
    assertNull(voice("speak", " ").value())
    assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance())
    voice("speak", "hello").value()
    val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    // Text asked for before the engine has initialized is not spoken yet.
    assertEquals(emptyList<String>(), engine.spokenTextList)
    // A simulated successful init lets the queued hello be spoken, and both requests share the one
    // engine.
    engine.onInitListener.onInit(TextToSpeech.SUCCESS)
    voice("speak", "again").value()
    voice("speak", " ").value()
    assertSame(engine, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()))
    assertEquals(listOf("hello", "again"), engine.spokenTextList)
    // isSpeaking reports false here.
    assertEquals(false, voice("isSpeaking").value())
    voice("stopSpeaking").value()
    assertTrue(engine.isStopped)
  }

  @Test
  fun isBiometricAvailableReportsTheBiometricManager() {
    val answer = Answer().also { view.callModule("BiometricModule", "isBiometricAvailable", it.promise) }
    // The shadow manager reports by default that it can authenticate.
    assertEquals(true, answer.value())
    val manager = app.get().getSystemService(BiometricManager::class.java)
    // Now the shadow manager reports that it cannot authenticate, and the module's answer follows.
    Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(false)
    val off = Answer().also { view.callModule("BiometricModule", "isBiometricAvailable", it.promise) }
    assertEquals(false, off.value())
  }

  @Test
  fun authenticateUserSignsAChallengeWithTheKeystoreKey() {
    keyStore()
    val answer = authenticate()
    // The prompt text passed in appears as the prompt's subtitle.
    assertEquals("Sign in", ShadowBiometricPrompt.getCurrentPrompt()!!.subtitle)
    // A second call while the first prompt is showing resolves at once with an error envelope, and
    // no second prompt is stacked.
    assertEquals(mapOf("success" to false, "error" to "biometric: a prompt is already showing"), authenticate().value())
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    idle()
    val result = answer.value() as Map<*, *>
    assertEquals(true, result["success"])
    // The token is two base64url parts joined by a dot: the challenge and its signature.
    val (challenge, signature) = (result["token"] as String).split('.').also { assertEquals(2, it.size) }
    // The challenge decodes to 32 bytes.
    assertEquals(32, Base64.getUrlDecoder().decode(challenge).size)
    val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getCertificate("ixtanex-biometric").publicKey
    val verifier = Signature.getInstance("SHA256withECDSA").apply { initVerify(key) }
    // The signature covers the challenge's encoded text, not its decoded bytes.
    verifier.update(challenge.toByteArray())
    // Verified with the public key of the keystore entry named ixtanex-biometric.
    assertTrue(verifier.verify(Base64.getUrlDecoder().decode(signature)))
  }

  @Test
  fun authenticateUserErrorsResolveAnEnvelope() {
    keyStore()
    val answer = authenticate()
    // The envelope combines the error's message and code as message (code).
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "User canceled")
    idle()
    assertEquals(mapOf("success" to false, "error" to "User canceled (10)"), answer.value())
    val cancelled = authenticate()
    assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null) // the error ended the first prompt
    // Reads the negative button's listener by reflection and clicks it, as a user tapping Cancel
    // would.
    val cancel = getField<Any>(getField<Any>(ShadowBiometricPrompt.getCurrentPrompt(), "mNegativeButtonInfo"), "listener")
    (cancel as DialogInterface.OnClickListener).onClick(null, DialogInterface.BUTTON_NEGATIVE)
    assertEquals(mapOf("success" to false, "error" to "biometric: cancelled"), cancelled.value())
    // Clears the shadow's prompt state before the next prompt.
    ShadowBiometricPrompt.reset()
    authenticate()
    assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null) // Cancel ended the second
    // A view built on the application context has no Activity to host the prompt.
    val headless = LynxViewBuilder().build(app.get().applicationContext)
    assertEquals(mapOf("success" to false, "error" to "biometric: no foreground Activity to attach the prompt to"),
      authenticate(headless).value())
  }

  @Test
  fun systemThemeFollowsTheNightUiMode() {
    // The synchronous call returns its value directly, and the default configuration is light.
    assertEquals("light", view.callModule("DeviceUtils", "getSystemTheme"))
    // The night qualifier applies to activities started afterwards, so a fresh app is started to
    // see it.
    RuntimeEnvironment.setQualifiers("+night")
    val night = startApp().lynxView
    assertEquals("dark", night.callModule("DeviceUtils", "getSystemTheme"))
    // The async form delivers the same value through a single callback.
    val answer = Answer().also { night.callModule("DeviceUtils", "getSystemThemeAsync", it.resolve) }
    assertEquals("dark", answer.value())
  }

  @Test
  fun openUrlStartsAViewIntentForHttpOnly() {
    // Clears intents started earlier, so nextStartedActivity reflects only this call.
    shadowOf(app.get()).clearNextStartedActivities()
    view.ask("DeviceUtils", "openUrl", "https://example.com/a").value()
    val started = shadowOf(app.get()).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, started.action)
    assertEquals(Uri.parse("https://example.com/a"), started.data)
    // Both another scheme and a string with no scheme are rejected.
    for (url in listOf("ftp://example.com/a", "example.com/a")) {
      assertEquals("only http and https links can be opened", view.ask("DeviceUtils", "openUrl", url).rejection())
    }
    // Neither rejected URL started an intent.
    assertNull(shadowOf(app.get()).nextStartedActivity)
  }
}
