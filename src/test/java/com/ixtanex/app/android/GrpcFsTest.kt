package com.ixtanex.app.android

import com.ixtanex.grpcfs.FileHostServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermissions
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 17-18: LaunchGrpcFs lists and stats a real directory on the file host over gRPC. */
@RunWith(RobolectricTestRunner::class)
class GrpcFsTest {
  @get:Rule val tmp = TemporaryFolder()
  private var host: FileHostServer? = null
  private val app by lazy { startApp() }

  @After
  fun stop() {
    app.destroy()
    host?.close()
  }

  /** Serves sub/a.txt ("abc", rw-r-----) and the directory sub/d; calls [method] of LaunchGrpcFs. */
  private fun call(method: String, path: String): Answer {
    if (host == null) {
      tmp.newFolder("sub", "d")
      val a = tmp.newFile("sub/a.txt").toPath()
      Files.write(a, "abc".toByteArray())
      Files.setPosixFilePermissions(a, PosixFilePermissions.fromString("rw-r-----"))
      host = FileHostServer.start(tmp.root.toPath(), 50051)
    }
    return Answer().also { app.lynxView.callModule("LaunchGrpcFs", method, path, it.promise) }
  }

  private fun array(answer: Answer) = JSONArray(answer.value() as String)
  private fun names(a: JSONArray) = List(a.length()) { a.getJSONObject(it)["name"] }

  @Test
  fun listGivesTheEntriesAndBlankMeansTheRoot() {
    val entries = array(call("list", "/sub"))
    assertEquals(listOf("a.txt", "d"), names(entries))
    assertEquals(true, entries.getJSONObject(1)["isDir"])
    assertEquals(listOf("sub"), names(array(call("list", " "))))
  }

  @Test
  fun statGivesOneEntryWithTheSameSixKeysAsList() {
    val file = tmp.root.resolve("sub/a.txt")
    val stat = JSONObject(call("stat", "/sub/a.txt").value() as String)
    val expected = JSONObject().put("name", "a.txt").put("size", 3).put("isDir", false)
      .put("mode", 416).put("modTime", file.lastModified()).put("path", "/sub/a.txt")
    assertEquals(expected.toString(), stat.toString())
    assertEquals(stat.toString(), array(call("list", "/sub"))[0].toString())
    assertEquals("/", JSONObject(call("stat", " ").value() as String)["path"])
  }

  @Test
  fun failuresRejectWithTheirMessage() {
    assertEquals("NOT_FOUND: no such file: /missing", call("list", "/missing").rejection())
    assertEquals("NOT_FOUND: no such file: /missing", call("stat", "/missing").rejection())
    assertEquals("LaunchGrpcFs: download not implemented", call("download", "/sub/a.txt").rejection())
    assertEquals("LaunchGrpcFs: upload not implemented", call("upload", "/sub/a.txt").rejection())
  }

  /** A silent host on the port holds the call open; destroy must cancel it and close the connection. */
  @Test
  fun destroyingTheViewShutsTheChannel() {
    ServerSocket().use { silent ->
      silent.reuseAddress = true
      silent.bind(InetSocketAddress("127.0.0.1", 50051))
      silent.soTimeout = 10_000
      val pending = Answer().also { app.lynxView.callModule("LaunchGrpcFs", "list", "/", it.promise) }
      silent.accept().use { conn ->
        conn.soTimeout = 10_000
        app.lynxView.destroy()
        conn.getInputStream().readBytes() // returns only once the app closes the connection
        // The channel's shutdownNow (which first runs shutdown) and the executor's interrupt race to end the call:
        // any of the three ends it.
        val ended = Regex("UNAVAILABLE: Channel shutdown(Now)? invoked|CANCELLED: Thread interrupted")
        assertTrue(ended.matches(pending.rejection() as String))
      }
    }
  }
}
