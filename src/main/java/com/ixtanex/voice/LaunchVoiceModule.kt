/*
 * Records 16 kHz mono 16-bit microphone audio and speaks text for a Lynx front end, answering each
 * call through resolve or reject callbacks. startRecording opens the microphone, then a reader
 * loop on a single-thread executor appends PCM chunks to an in-memory buffer and publishes the
 * 0..100 level that amplitude polls. stopRecording clears the shared flag and queues its work on
 * that same executor, so it runs after the reader exits, then returns the capture as base64 WAV.
 * Speech lazily creates one TextToSpeech engine that later calls reuse.
 */
package com.ixtanex.voice

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.speech.tts.TextToSpeech
import android.util.Base64
import android.util.Log

import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxEnv

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.log10
import kotlin.math.max
import kotlin.math.sqrt
import kotlin.text.Charsets

import org.json.JSONObject

class LaunchVoiceModule(private val context: Context) : LynxModule(context) {
  private val executor = Executors.newSingleThreadExecutor()
  /**
   * Separate from executor, whose thread the reader loop holds until capture ends, so speech never
   * waits behind it.
   */
  private val speakExecutor = Executors.newSingleThreadExecutor()
  /**
   * Shared stop signal: stop and cancel only clear it, and the reader loop then releases the
   * microphone.
   */
  private val recording = AtomicBoolean(false)
  /**
   * Set by startRecording until its setup task runs, so a second start cannot queue another setup;
   * stop and cancel clear it, so a setup that runs after them ends the reader at once.
   */
  private val starting = AtomicBoolean(false)
  private val level = AtomicInteger(0)

  @Volatile private var recorder: AudioRecord? = null
  @Volatile private var speaker: TextToSpeech? = null
  /**
   * Set by startRecording, taken by stopRecording, dropped by cancelRecording; writes and copies
   * lock on the buffer itself.
   */
  private var captured: ByteArrayOutputStream? = null

  @LynxMethod
  fun canRecord(resolve: Callback, reject: Callback) {
    runCatching {
      val granted = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
      resolve.invoke(JSONObject().put("granted", granted).toString())
    }.onFailure { reject.invoke(it.message ?: "voice: permission check failed") }
  }

  @LynxMethod
  fun startRecording(resolve: Callback, reject: Callback) {
    if (recording.get() || !starting.compareAndSet(false, true)) {
      resolve.invoke(null)
      return
    }
    executor.execute {
      runCatching {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
          throw IllegalStateException("microphone permission has not been granted")
        }
        val minimum = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        if (minimum <= 0) throw IllegalStateException("this device cannot record 16kHz mono PCM")
        // At least 16,000 bytes, which is half a second of 16 kHz 16-bit mono audio.
        val buffer = max(minimum, SAMPLE_RATE)
        val audio = AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, CHANNEL, ENCODING, buffer)
        if (audio.state != AudioRecord.STATE_INITIALIZED) {
          audio.release()
          throw IllegalStateException("the microphone could not be opened")
        }
        val pcm = ByteArrayOutputStream()
        captured = pcm
        recorder = audio
        recording.set(true)
        // A stop or cancel that came before this setup cleared starting; the reader then exits at
        // once and releases the microphone.
        if (!starting.getAndSet(false)) recording.set(false)
        audio.startRecording()
        // Reader loop: runs until stopped or the size cap is reached.
        executor.execute {
          // Queued on the same single-thread executor, so it starts after this setup task, and any
          // task queued later waits until it exits.
          val chunk = ByteArray(LEVEL_CHUNK_BYTES)
          var total = 0
          // The cap is 3,840,000 bytes: 1,920,000 samples, or 120 seconds, reached after 3,750
          // full chunks.
          while (recording.get() && total < MAX_RECORDING_BYTES) {
            val read = audio.read(chunk, 0, chunk.size)
            if (read <= 0) break
            synchronized(pcm) { pcm.write(chunk, 0, read) }
            level.set(levelOf(chunk, read))
            total += read
          }
          // Cleanup runs here, so the microphone is released before any queued stopRecording task
          // reads the buffer.
          recording.set(false)
          level.set(0)
          runCatching { audio.stop() }
          runCatching { audio.release() }
          recorder = null
        }
        Log.d(TAG, "startRecording: capturing at ${SAMPLE_RATE}Hz")
        resolve.invoke(null)
      }.onFailure {
        // Also releases a recorder that was assigned but then failed to start.
        starting.set(false)
        recording.set(false)
        runCatching { recorder?.release() }
        recorder = null
        captured = null
        Log.w(TAG, "startRecording: ${it.message}")
        reject.invoke(it.message ?: "voice: could not start recording")
      }
    }
  }

  @LynxMethod
  fun amplitude(resolve: Callback, reject: Callback) {
    if (!recording.get()) {
      resolve.invoke(0)
      return
    }
    resolve.invoke(level.get())
  }

  @LynxMethod
  fun stopRecording(resolve: Callback, reject: Callback) {
    // starting is cleared before recording, so a setup running meanwhile cannot leave it set.
    starting.set(false)
    recording.set(false)
    executor.execute {
      runCatching {
        // Also hit after cancelRecording or a repeated stop, both of which leave captured null.
        val pcm = captured ?: throw IllegalStateException("nothing was being recorded")
        captured = null
        val bytes = synchronized(pcm) { pcm.toByteArray() }
        val wav = wrapAsWav(bytes)
        // Example: 32,000 PCM bytes give 16,000 samples, 1.0 seconds and a 32,044-byte WAV.
        resolve.invoke(
          JSONObject()
            .put("audio", Base64.encodeToString(wav, Base64.NO_WRAP))
            .put("format", "wav")
            .put("samples", bytes.size / BYTES_PER_SAMPLE)
            .put("seconds", (bytes.size / BYTES_PER_SAMPLE).toDouble() / SAMPLE_RATE)
            .toString(),
        )
      }.onFailure {
        captured = null
        Log.w(TAG, "stopRecording: ${it.message}")
        reject.invoke(it.message ?: "voice: could not stop recording")
      }
    }
  }

  @LynxMethod
  fun cancelRecording(resolve: Callback, reject: Callback) {
    runCatching {
      // The reader loop ends on its next check; a later stopRecording rejects because captured is
      // null.
      starting.set(false)
      recording.set(false)
      captured = null
      resolve.invoke(null)
    }.onFailure { reject.invoke(it.message ?: "voice: could not cancel") }
  }

  @LynxMethod
  fun speak(text: String, resolve: Callback, reject: Callback) {
    if (text.isBlank()) {
      resolve.invoke(null)
      return
    }
    speakExecutor.execute {
      runCatching {
        val ready = speaker
        if (ready != null) {
          ready.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID)
        } else {
          // A nullable var so the init listener can refer to the engine being constructed.
          var engine: TextToSpeech? = null
          engine = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
              engine?.language = Locale.getDefault()
              // Stored only on successful init, so after a failure the next call builds a new
              // engine.
              speaker = engine
              engine?.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID)
            } else {
              Log.w(TAG, "speak: engine unavailable (status $status)")
              engine?.shutdown()
            }
          }
        }
        // With a new engine this resolves before initialization finishes, so it does not mean
        // speech has started.
        resolve.invoke(null)
      }.onFailure { reject.invoke(it.message ?: "voice: could not speak") }
    }
  }

  @LynxMethod
  fun isSpeaking(resolve: Callback, reject: Callback) {
    runCatching { resolve.invoke(speaker?.isSpeaking == true) }.onFailure { resolve.invoke(false) }
  }

  @LynxMethod
  fun stopSpeaking(resolve: Callback, reject: Callback) {
    runCatching {
      speaker?.stop()
      resolve.invoke(null)
    }.onFailure { reject.invoke(it.message ?: "voice: could not stop speaking") }
  }

  /** Ends a capture, then both threads and the speech engine, when the view goes away. */
  override fun destroy() {
    starting.set(false)
    recording.set(false)
    executor.shutdown()
    speakExecutor.shutdown()
    speaker?.shutdown()
    super.destroy()
  }

  // Maps the RMS level of 16-bit little-endian PCM to 0..100, with MIN_LEVEL_DB as 0.
  private fun levelOf(buffer: ByteArray, read: Int): Int {
    if (read < BYTES_PER_SAMPLE) return 0
    var squares = 0.0
    var count = 0
    var index = 0
    // Steps two bytes per sample; a trailing odd byte is ignored.
    while (index < read - 1) {
      // Little-endian: masking the low byte stops sign extension and toShort restores the sign, so
      // bytes 0x00,0x80 give -32768.
      val sample = (((buffer[index + 1].toInt() shl 8) or (buffer[index].toInt() and 0xff)).toShort()).toDouble()
      squares += sample * sample
      count++
      index += BYTES_PER_SAMPLE
    }
    if (count == 0) return 0
    val rootMeanSquare = sqrt(squares / count) / 32768.0
    if (rootMeanSquare <= 0.0) return 0
    val decibels = 20.0 * log10(rootMeanSquare)
    // Example: an RMS of 0.1 is -20 dB, so (-20 + 50) / 50 × 100 = 60; full scale gives 100.
    val percent = (decibels - MIN_LEVEL_DB) / -MIN_LEVEL_DB * 100.0
    return percent.coerceIn(0.0, 100.0).toInt()
  }

  /**
   * Prepends the standard 44-byte RIFF/WAVE header for uncompressed PCM to the samples.
   */
  private fun wrapAsWav(pcm: ByteArray): ByteArray {
    val header = ByteBuffer.allocate(WAV_HEADER_BYTES).order(ByteOrder.LITTLE_ENDIAN)
    val byteRate = SAMPLE_RATE * CHANNELS * BYTES_PER_SAMPLE
    header.put("RIFF".toByteArray(Charsets.US_ASCII))
    // The RIFF size is the total length minus 8, so 32,000 PCM bytes give 32,036.
    header.putInt(pcm.size + WAV_HEADER_BYTES - 8)
    header.put("WAVE".toByteArray(Charsets.US_ASCII))
    header.put("fmt ".toByteArray(Charsets.US_ASCII))
    // 16 is the fmt chunk length for PCM; format code 1 marks uncompressed PCM.
    header.putInt(16)
    header.putShort(1)
    header.putShort(CHANNELS.toShort())
    header.putInt(SAMPLE_RATE)
    header.putInt(byteRate)
    header.putShort((CHANNELS * BYTES_PER_SAMPLE).toShort())
    header.putShort(BITS_PER_SAMPLE.toShort())
    header.put("data".toByteArray(Charsets.US_ASCII))
    header.putInt(pcm.size)
    return header.array() + pcm
  }

  companion object {
    const val NAME = "LaunchVoice"
    private const val TAG = "LaunchVoiceModule"

    const val SAMPLE_RATE = 16_000
    const val CHANNELS = 1
    const val BYTES_PER_SAMPLE = 2
    const val BITS_PER_SAMPLE = 16

    private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
    private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT

    const val WAV_HEADER_BYTES = 44
    private const val LEVEL_CHUNK_BYTES = 1024
    const val MAX_RECORDING_BYTES = SAMPLE_RATE * 4 * 60
    private const val UTTERANCE_ID = "ixtanex-reply"
    private const val MIN_LEVEL_DB = -50.0

    fun register() {
      Log.d(TAG, "register: registering native module '$NAME'")
      // Registers the class, not an instance, under NAME, the name the Lynx side calls it by.
      LynxEnv.inst().registerModule(NAME, LaunchVoiceModule::class.java)
    }
  }
}
