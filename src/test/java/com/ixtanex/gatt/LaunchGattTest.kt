/*
 * Tests that drive the LaunchGatt module through the LynxView's callModule against a BosonBoard at
 * a fixed address, then test BosonGattCodec directly. Every call passes Answer callbacks and reads
 * what they receive: resolve and reject for calls that can fail, and one callback for calls that
 * only emit. Before each test the shadow Bluetooth adapter is enabled and the scan and connect
 * permissions are granted, and only then is the app started.
 */
package com.ixtanex.gatt

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import com.ixtanex.app.android.Answer
import com.ixtanex.app.android.MainActivity
import com.ixtanex.app.android.lynxView
import com.ixtanex.app.android.startApp
import com.zenlafen.react.bridge.Callback
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBluetoothAdapter

/** Jobs 9-15: LaunchGatt against a Boson board stand-in, and the codec's rules. */
@RunWith(RobolectricTestRunner::class)
class LaunchGattTest {
  private lateinit var board: BosonBoard
  private lateinit var app: ActivityController<MainActivity>

  @Before
  fun start() {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    shadowOf(RuntimeEnvironment.getApplication())
      .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    board = BosonBoard("Boson-7F", "C0:FF:EE:00:00:01")
    app = startApp()
  }

  /**
   * Passes the arguments through unchanged; answer and emit add their callbacks after them, so the
   * callbacks always come last.
   */
  private fun call(method: String, vararg args: Any?) = app.lynxView.callModule("LaunchGatt", method, *args)
  /** A resolve/reject call's answer. */
  private fun answer(method: String, vararg args: Any?) = Answer().also { call(method, *args, it.resolve, it.reject) }
  /** What a one-callback call emits. */
  private fun emit(method: String, vararg args: Any?) = Answer().also { call(method, *args, it.resolve) }.value()
  /**
   * Connects to the board by its address and reads the answer's value; the tests do this before
   * any call that needs a link.
   */
  private fun connect() = answer("connect", board.address).value()
  /**
   * The JSON that scan emits for one board, with the single ffe0 service UUID in its list.
   */
  private fun device(b: BosonBoard, rssi: Int) =
    """{"name":"${b.name}","address":"${b.address}","rssi":$rssi,"serviceUuids":["0000ffe0-0000-1000-8000-00805f9b34fb"]}"""

  @Test
  fun scanEmitsEachAdvertisedBoardOnceInDiscoveryOrder() {
    val other = BosonBoard("Boson-80", "C0:FF:EE:00:00:02")
    val devices = Answer()
    call("scan", devices.resolve)
    val air = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
    // Scan registers its scanner callback off the test thread, so the loop waits for it; an
    // advertisement sent before that would reach no callback.
    while (air.scanCallbacks.isEmpty()) Thread.sleep(5)
    // The other board advertises twice but is emitted once, with the rssi of its first sighting
    // (-70), and ahead of the board that was seen after it.
    other.advertise(-70)
    board.advertise(-40)
    other.advertise(-30)
    call("stopScan")
    assertEquals("[${device(other, -70)},${device(board, -40)}]", devices.value())
    // With no link, readStatus emits an empty string, and stopScan has removed the scanner
    // callback.
    assertEquals("", emit("readStatus"))
    assertTrue(air.scanCallbacks.isEmpty())

    // With Bluetooth reported unsupported, the scan's callback is still not called after a later
    // readStatus has been answered.
    ShadowBluetoothAdapter.setIsBluetoothSupported(false)
    val none = Answer()
    call("scan", none.resolve)
    emit("readStatus")
    assertFalse(none.isDone)
  }

  @Test
  fun connectHoldsTheLinkAndDisconnectOrStopReleasesIt() {
    connect()
    assertTrue(board.linked())
    call("disconnect")
    assertEquals("", emit("readStatus"))
    assertFalse(board.linked())

    // Pausing and stopping the activity drops the link just as disconnect does.
    connect()
    app.pause().stop()
    assertEquals("", emit("readStatus"))
    assertFalse(board.linked())
  }

  @Test
  fun getNetworksEmitsTheSsidsTheBoardSees() {
    // Networks come in the order the board reports them, each with strength 0, secured false and
    // an empty auth, as decodeNetworkFeed gives for each line.
    board.sees("HomeNet", "Guest 5G")
    connect()
    assertEquals(
      """[{"ssid":"HomeNet","strength":0,"secured":false,"auth":""},{"ssid":"Guest 5G","strength":0,"secured":false,"auth":""}]""",
      emit("getNetworks"),
    )
  }

  @Test
  fun connectToNetworkWritesTheSubmission() {
    // The board receives one JSON submission with type wifi and dhcp true around the four
    // arguments.
    connect()
    answer("connectToNetwork", "HomeNet", "ana", "s3cret", "WPA2-PSK").value()
    assertEquals(
      """{"type":"wifi","ssid":"HomeNet","identity":"ana","password":"s3cret","authType":"WPA2-PSK","dhcp":true}""",
      board.config(),
    )
  }

  @Test
  fun claimDeviceSendsTheHelloAndResolvesTheAnswer() {
    connect()
    assertEquals(
      """{"claimed":true,"bosonId":"Boson-7F","displayName":"Ana Li","isAdmin":true}""",
      answer("claimDevice", "  Ana Li ").value(),
    )
    // The name is sent trimmed, with a 32-character lowercase hex nonce; a second claim resolves
    // with claimed false and the already_claimed code rather than rejecting.
    val hello = JSONObject(board.hello())
    assertTrue(hello.getString("nonce").matches(Regex("[0-9a-f]{32}")))
    assertEquals(listOf("hello", true, "Ana Li"), listOf("t", "bootstrap", "displayName").map(hello::get))
    assertEquals(
      """{"claimed":false,"errorCode":"already_claimed","message":"Boson-7F is claimed","isAdmin":false}""",
      answer("claimDevice", "Bo").value(),
    )
  }

  @Test
  fun readStatusGivesTheStatusTextTrimmed() {
    connect()
    assertEquals("""{"state":"idle"}""", emit("readStatus"))
  }

  @Test
  fun subscribeToStatusPushesEachChangeUntilDisconnect() {
    connect()
    val statuses = LinkedBlockingQueue<Any?>()
    // Pushes arrive on another thread, so each one is awaited for up to 10 seconds.
    call("subscribeToStatus", Callback { statuses.add(it[0]) })
    for (ssid in listOf("HomeNet", "Guest")) {
      answer("connectToNetwork", ssid, "", "", "OPEN").value()
      assertEquals("""{"state":"testing","message":"$ssid"}""", statuses.poll(10, TimeUnit.SECONDS))
    }
    call("disconnect")
    connect()
    answer("connectToNetwork", "Office", "", "", "OPEN").value()
    // A subscription ends at disconnect and a new connect does not restore it, so no push is
    // queued.
    assertNull(statuses.poll())
  }

  @Test
  fun withoutALinkCallsAnswerEmptyOrReject() {
    // Without a link, emitting calls give empty results and resolve/reject calls reject with
    // "gatt: not connected".
    assertEquals("[]", emit("getNetworks"))
    assertEquals("", emit("readStatus"))
    assertEquals("gatt: not connected", answer("connectToNetwork", "HomeNet", "", "", "OPEN").rejection())
    assertEquals("gatt: not connected", answer("claimDevice", "Ana").rejection())

    val absent = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:09")
    val connecting = answer("connect", absent.address)
    // Waits for the connect to open a GATT client on a device that never answers, then reports a
    // disconnect with status 133; the rejection wraps that reason in the connect failure.
    while (shadowOf(absent).bluetoothGatts.isEmpty()) Thread.sleep(5)
    shadowOf(absent).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED)
    assertEquals(
      "gatt: could not connect to C0:FF:EE:00:00:09: gatt: disconnected (status 133)",
      connecting.rejection(),
    )
  }

  @Test
  fun codecRules() {
    val network = { ssid: String -> WifiNetwork(ssid, 0, false, "") }
    // Lines split on \n or \r\n and are trimmed, and blank lines are dropped; spaces inside a line
    // are kept, so " \n " gives no networks.
    assertEquals(listOf(network("A"), network("B c")), BosonGattCodec.decodeNetworkFeed("\n A \r\n\n B c\n"))
    assertEquals(emptyList<WifiNetwork>(), BosonGattCodec.decodeNetworkFeed(" \n "))
    // A null name and a device with no service UUIDs are written as JSON null and [].
    assertEquals(
      """{"name":null,"address":"x","rssi":-1,"serviceUuids":[]}""",
      BosonGattCodec.encodeDevice(BleDevice(null, "x", -1)),
    )
    assertEquals("""{"username":null,"password":null}""", BosonGattCodec.encodeCredentials(null, null))
    // A welcome frame decodes as claimed, with its session, role and isAdmin.
    assertEquals(
      OnboardingResult(true, session = "s", role = "owner", isAdmin = true),
      BosonGattCodec.decodeOnboardingAnswer("""{"t":"welcome","session":"s","bosonId":"","role":"owner","isAdmin":true}"""),
    )
    // An error frame without a code decodes to errorCode "unknown"; any other t decodes to
    // unexpected_frame, with that t in the message.
    assertEquals(OnboardingResult(false, errorCode = "unknown"), BosonGattCodec.decodeOnboardingAnswer("""{"t":"error"}"""))
    assertEquals(
      OnboardingResult(false, "unexpected_frame", "device answered with t=ack"),
      BosonGattCodec.decodeOnboardingAnswer("""{"t":"ack"}"""),
    )
  }
}
