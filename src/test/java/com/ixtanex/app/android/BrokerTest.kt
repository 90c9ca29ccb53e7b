package com.ixtanex.app.android

import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * True when a TCP connect to host:port succeeds within one second; any failure, including a host
 * that does not resolve, gives false.
 */
fun answers(host: String, port: Int) =
  runCatching { Socket().use { it.connect(InetSocketAddress(host, port), 1000) } }.isSuccess

/** Debian's mosquitto, listening on 127.0.0.1:[port] only. */
class Mosquitto(val port: Int) {
  private lateinit var process: Process

  fun start() = apply {
    val conf = File.createTempFile("mosquitto", ".conf")
    conf.deleteOnExit()
    // Listens on loopback only and accepts clients without credentials, which is how the module
    // connects.
    conf.writeText("listener $port 127.0.0.1\nallow_anonymous true\n")
    // The broker's output is discarded, so a broker that fails to start shows up only through the
    // check below.
    process = ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.path)
      .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    // Ten seconds in nanoseconds, held as a Double; the comparison below widens nanoTime to match.
    val deadline = System.nanoTime() + 10e9
    while (!answers("127.0.0.1", port)) {
      // Fails at once if the process has died, for example because the port was taken, rather than
      // waiting out the deadline.
      check(process.isAlive && System.nanoTime() < deadline) { "mosquitto did not start on $port" }
      Thread.sleep(50)
    }
    // The port could answer because another process holds it while ours has exited; this catches
    // that case.
    check(process.isAlive) { "$port answers, but not our mosquitto" }
  }

  /**
   * Kills the process and blocks until it has exited, so a restart on the same port can bind.
   */
  fun stop() = process.destroyForcibly().waitFor()
}

/** Jobs 5-8: LaunchMqtt against a real broker, and LaunchIp's broker discovery. */
@RunWith(RobolectricTestRunner::class)
class BrokerTest {
  private val view = startApp().lynxView
  private val brokers = mutableListOf<Mosquitto>()

  /**
   * The default port is one the OS has just handed out and released; it stays free unless
   * something takes it before the broker binds.
   */
  private fun broker(port: Int = ServerSocket(0).use { it.localPort }) =
    Mosquitto(port).start().also { brokers += it }

  // Paho keeps one reconnect delay for all its clients, which a client left reconnecting to a
  // stopped broker keeps doubling: so no client outlives its test.
  @After
  fun stop() {
    // Disconnecting first keeps the client from starting to reconnect when the brokers below go
    // away.
    call("disconnect").value()
    brokers.forEach { it.stop() }
  }

  /**
   * module is a named parameter so the vararg arguments stay positional; the resolve and reject
   * callbacks go last, after the method's own arguments.
   */
  private fun call(method: String, vararg args: Any?, module: String = "LaunchMqtt") =
    Answer().also { view.callModule(module, method, *args, it.resolve, it.reject) }

  /**
   * Returns the first value that passes done; once 15 s have passed, assertTrue fails the test and
   * reports the last value seen.
   */
  private fun <T> eventually(get: () -> T, done: (T) -> Boolean): T {
    val deadline = System.nanoTime() + 15e9
    while (true) {
      val value = get()
      if (done(value)) return value
      assertTrue("timed out at $value", System.nanoTime() < deadline)
      Thread.sleep(100)
    }
  }

  /**
   * poll and await resolve with a JSON array as a string; this unpacks it into a list of envelope
   * strings.
   */
  private fun envelopes(answer: Answer) = JSONArray(answer.value() as String).let { a ->
    List(a.length()) { a.getString(it) }
  }

  @Test
  fun connectConnectionDisconnectAndRetries() {
    val port = broker().port
    call("connect", "127.0.0.1", port).value()
    assertEquals("""{"connected":true}""", call("connection").value())
    call("disconnect").value()
    assertEquals("""{"connected":false}""", call("connection").value())

    // A port that accepts and hangs up is no broker: three attempts, 2 s then 4 s apart, then a
    // reject, and the session it replaced is gone.
    call("connect", "127.0.0.1", port).value()
    // Accept times in milliseconds; the gaps between them, cut to whole seconds, must be 2 and
    // then 4.
    val attempts = CopyOnWriteArrayList<Long>()
    ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { noBroker ->
      thread { runCatching { while (true) noBroker.accept().use { attempts += System.nanoTime() / 1_000_000 } } }
      call("connect", "127.0.0.1", noBroker.localPort).rejection(30)
    }
    // Three attempts give two gaps; integer division by 1000 truncates, so a gap of 2.3 s counts
    // as 2.
    assertEquals(listOf(2L, 4L), attempts.zipWithNext { a, b -> (b - a) / 1000 })
    // The failed connect has also dropped the session that was live before it.
    assertEquals("""{"connected":false}""", call("connection").value())
  }

  @Test
  fun subscribePublishAndPollEnvelopes() {
    val port = broker().port
    // Both subscribe and publish reject before any connect.
    assertEquals("mqtt: not connected", call("subscribe", "+", 1).rejection())
    assertEquals("mqtt: not connected", call("publish", "news", "x", 0, false).rejection())
    call("connect", "127.0.0.1", port).value()
    // Nothing is subscribed yet, so poll gives an empty array.
    assertEquals("[]", call("poll", 0).value())

    // Published as retained before the subscribe, so it arrives only because the broker keeps it
    // and delivers it on the + subscription, which matches single-level topics such as state and
    // news.
    call("publish", "state", "on", 1, true).value()
    call("subscribe", "+", 1).value()
    call("publish", "news", "héllo", 0, false).value()
    val got = mutableListOf<String>()
    // The results of successive polls are appended until both messages are in; the retained one
    // must come first.
    eventually({ got.apply { addAll(envelopes(call("poll", 0))) } }) { it.size >= 2 }
    assertEquals(
      listOf(
        """{"topic":"state","payload":"on","qos":1,"retain":true}""",
        """{"topic":"news","payload":"héllo","qos":0,"retain":false}""",
      ),
      got,
    )
  }

  @Test
  fun awaitWakesOnAMessageElseTimesOutEmpty() {
    call("connect", "127.0.0.1", broker().port).value()
    call("subscribe", "news", 0).value()
    // An await with a 20 s limit and nothing yet published must still be pending 300 ms later.
    val waiting = call("await", 0, 20_000)
    Thread.sleep(300)
    assertFalse(waiting.isDone)
    call("publish", "news", "hi", 0, false).value()
    // The publish wakes the waiting call well before its time limit.
    assertEquals(1, envelopes(waiting).size)

    val start = System.nanoTime()
    assertEquals("[]", call("await", 0, 700).value())
    // With no message, the call resolves with an empty array only after the full 700 ms.
    assertTrue(System.nanoTime() - start >= 700_000_000)
  }

  @Test
  fun subscriptionsAreReplayedAfterTheBrokerRestarts() {
    val broker = broker()
    call("connect", "127.0.0.1", broker.port).value()
    call("subscribe", "state", 1).value()
    broker.stop()
    // Once the broker dies the module reports disconnected, and it reconnects on its own when the
    // broker comes back on the same port.
    eventually({ call("connection").value() }) { it == """{"connected":false}""" }
    broker.start()
    eventually({ call("connection").value() }) { it == """{"connected":true}""" }
    // Retained, so it comes whether the replayed subscribe lands before or after it.
    call("publish", "state", "back", 1, true).value()
    val got = envelopes(call("await", 0, 10_000))
    // single asserts that exactly one envelope arrived, from the replayed state subscription.
    assertEquals("back", JSONObject(got.single()).getString("payload"))
  }

  @Test
  fun findBosonDeviceTakesAnAnsweringHintElseBosonLocal() {
    // Port 1883 must be free for the test's own broker, because the lookup probes that fixed port.
    assertFalse("127.0.0.1:1883 is taken by something else", answers("127.0.0.1", 1883))
    broker(1883)
    fun find(hint: String): Any? {
      // With nothing on 1883 the module would sweep this machine's /24: make sure it cannot.
      assertTrue(answers("127.0.0.1", 1883))
      // The test relies on boson.local resolving to loopback on this machine.
      assertEquals(InetAddress.getByName("127.0.0.1"), InetAddress.getByName("boson.local"))
      assertTrue(hint.isEmpty() || answers(hint, 1883))
      return call("findBosonDevice", hint, module = "LaunchIp").value()
    }
    // An answering hint comes back as both host and address, exactly as given.
    assertEquals("""{"name":"boson.local","host":"localhost","address":"localhost"}""", find("localhost"))
    // An empty hint falls back to boson.local, which is reported by its resolved address.
    assertEquals("""{"name":"boson.local","host":"127.0.0.1","address":"127.0.0.1"}""", find(""))
  }
}
