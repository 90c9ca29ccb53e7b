package com.ixtanex.ip

import android.content.Context
import android.util.Log
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxEnv
import org.json.JSONObject
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

// findBosonDevice does blocking network I/O, so it runs on its own thread.
internal val executor: ExecutorService = Executors.newSingleThreadExecutor()

/**
 * Resolves the LAN address of the Boson MQTT broker.
 *
 * ip.findBosonDevice probes candidates by actually connecting to :1883:
 *
 *   1. hint       — caller-supplied address, if given.
 *   2. BOSON_MDNS_HOST — plain DNS lookup of `boson.local`.
 *   3. sweep      — parallel connect to every host on the local /24 for an
 *                   open 1883.
 *
 * Resolves with a JSON object holding name, host and address; rejects with
 * the failure message.
 */
class LaunchIpModule(context: Context) : LynxModule(context) {
  companion object {
    const val NAME = "LaunchIp"
    private const val TAG = "LaunchIpModule"
    const val BOSON_MDNS_HOST = "boson.local"
    const val BROKER_PORT = 1883
    /**
     * With 253 candidates over 32 threads, that is 8 rounds, so timeouts alone cost about 8 × 350
     * = 2800 ms.
     */
    const val PROBE_TIMEOUT_MS = 350
    const val SWEEP_THREADS = 32
    // Upper bound on the whole subnet sweep.
    const val SWEEP_BUDGET_SECONDS = 12L

    fun register() {
      LynxEnv.inst().registerModule(NAME, LaunchIpModule::class.java)
    }
  }

  @LynxMethod
  fun findBosonDevice(hint: String, resolve: Callback, reject: Callback) {
    // Calls queue on one shared thread and run one after another.
    executor.execute {
      try {
        val address = search(hint.trim())
          ?: throw IllegalStateException("no boson answering on port $BROKER_PORT")
        Log.d(TAG, "findBosonDevice: found $address")
        resolve.invoke(
          JSONObject()
            .put("name", BOSON_MDNS_HOST)
            .put("host", address)
            .put("address", address)
            .toString(),
        )
      } catch (t: Throwable) {
        Log.w(TAG, "findBosonDevice: ${t.message}")
        // Falls back to a generic message when the failure carries none.
        reject.invoke(t.message ?: "ip: findBosonDevice failed")
      }
    }
  }

  /** The boson's LAN address, or null. Blocking — call off the UI thread. */
  private fun search(hint: String): String? {
    if (hint.isNotEmpty() && answersAsBroker(hint)) return hint
    runCatching {
      // A failed lookup becomes null and falls through to the sweep.
      InetAddress.getByName(BOSON_MDNS_HOST).hostAddress
    }.getOrNull()?.let { if (answersAsBroker(it)) return it }
    return sweepLocalSubnet()
  }

  private fun sweepLocalSubnet(): String? {
    val local = localIpv4() ?: return null
    val prefix = local.substringBeforeLast('.', missingDelimiterValue = "")
    if (prefix.isEmpty()) return null
    val pool = Executors.newFixedThreadPool(SWEEP_THREADS)
    return try {
      val found = AtomicReference<String?>(null)
      // Tasks still running after the budget are cancelled, so found can stay null even if a
      // broker exists.
      pool.invokeAll(
        (1..254).map { "$prefix.$it" }.filter { it != local }.map { candidate ->
          Callable {
            // Skips the probe once another task has found a host; compareAndSet keeps the first
            // finder, so later hits are ignored.
            if (found.get() == null && answersAsBroker(candidate)) {
              found.compareAndSet(null, candidate)
            }
          }
        },
        SWEEP_BUDGET_SECONDS,
        TimeUnit.SECONDS,
      )
      found.get()
    } catch (t: Throwable) {
      Log.w(TAG, "sweep failed: ${t.message}")
      null
    } finally {
      // Interrupts leftover probes and frees this sweep's own threads.
      pool.shutdownNow()
    }
  }

  // Plain TCP connect probe, not an MQTT handshake.
  private fun answersAsBroker(address: String): Boolean = runCatching {
    Socket().use { it.connect(InetSocketAddress(address, BROKER_PORT), PROBE_TIMEOUT_MS) }
  }.isSuccess

  /**
   * Picks the first site-local IPv4 on an up, non-loopback interface; any error yields null.
   */
  private fun localIpv4(): String? = runCatching {
    NetworkInterface.getNetworkInterfaces().asSequence()
      .filter { it.isUp && !it.isLoopback }
      .flatMap { it.inetAddresses.asSequence() }
      .filterIsInstance<Inet4Address>()
      .firstOrNull { !it.isLoopbackAddress && it.isSiteLocalAddress }
      ?.hostAddress
  }.getOrNull()
}
