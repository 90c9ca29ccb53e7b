/*
 * Robolectric tests of MainActivity's startup. Each test starts the app through startApp, which
 * waits for the view client's load report, and reads that report back with lastLoadReport. A local
 * HTTP server on an OS-chosen port serves three fixed paths, so tests that point the activity at a
 * URL or fetch resources over HTTP get known bytes, and any other path gets a 404. Tests that pass
 * a URL in the intent first set the debuggable flag.
 */
package com.ixtanex.app.android

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.provider.ResourceCallback
import com.zenlafen.xelement.LynxUIBlurViewAutoRegistry
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 1-4: the start, registration, resource fetch and external JS. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
  private lateinit var server: HttpServer
  /**
   * Paths the handler looks up exactly; any path not listed here, such as /missing.bundle, is
   * answered with a 404.
   */
  private val served = mapOf(
    "/main.lynx.bundle" to "served bundle",
    "/img/logo.txt" to "logo bytes",
    "/chunk.js" to "console.log('chunk')",
  )

  @Before
  fun serve() {
    // Port 0 lets the OS pick a free port, read back through base; a backlog of 0 takes the system
    // default.
    server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { exchange ->
      val body = served[exchange.requestURI.path]?.toByteArray()
      // A length of -1 tells HttpServer that no body follows, which is what the 404 case needs;
      // for 200 the exact byte count is sent.
      exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
      body?.let { exchange.responseBody.write(it) }
      // Closing the exchange ends the response; without it the client would keep waiting for more.
      exchange.close()
    }
    server.start()
  }

  /**
   * stop(0) shuts down without waiting for exchanges still in progress.
   */
  @After
  fun stop() = server.stop(0)

  /**
   * Built from the bound port on each access, so it is only valid between serve and stop.
   */
  private val base get() = "http://127.0.0.1:${server.address.port}"

  /** A debug build: only such a build takes a url from the intent. */
  private fun debuggable() {
    // Sets the flag on the shared application's info in place, so every later startApp in the same
    // test also sees a debug build.
    RuntimeEnvironment.getApplication().applicationInfo.run { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
  }

  /**
   * Turns a callback-style resource request into a blocking string. Success completes the future
   * with the bytes decoded in the default charset, failure completes it with an AssertionError,
   * and get rethrows that wrapped in an ExecutionException, or times out after 10 seconds.
   */
  private fun fetch(start: (ResourceCallback) -> Unit): String {
    val result = CompletableFuture<String>()
    start(object : ResourceCallback {
      override fun onSuccess(data: ByteArray) { result.complete(String(data)) }
      override fun onFailed(message: String) { result.completeExceptionally(AssertionError(message)) }
    })
    return result.get(10, TimeUnit.SECONDS)
  }

  @Test
  fun startLoadsTheBundledAssetAndAsksForPermissions() {
    val app = startApp()
    assertEquals("load success", lastLoadReport())
    // The activity's last permission request must include both Bluetooth scan and record audio;
    // containsAll lets it ask for more.
    val asked = shadowOf(app.get()).lastRequestedPermission.requestedPermissions.toList()
    assertTrue(asked.containsAll(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.RECORD_AUDIO)))
    // Stopping and destroying the activity keeps it from outliving the test.
    app.stop().destroy()
  }

  @Test
  fun startLoadsTheUrlQueryParameterOverHttp() {
    val data = Uri.parse("ixtanex://open?url=" + Uri.encode("$base/main.lynx.bundle"))
    debuggable()
    startApp(Intent(Intent.ACTION_VIEW, data))
    assertEquals("load success", lastLoadReport())
  }

  @Test
  fun aUrlThatDoesNotLoadReportsAnError() {
    val missing = Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_URL, "$base/missing.bundle")
    startApp(missing)
    assertEquals("load success", lastLoadReport()) // a release build loads its own bundle
    debuggable()
    // The same intent started again once the flag is set: now the URL is fetched, and its 404
    // surfaces as the client's error report.
    startApp(missing)
    assertTrue(lastLoadReport().startsWith("load error: "))
  }

  @Test
  fun startRegistersTheModulesAndBothElementLists() {
    val view = startApp().lynxView
    assertEquals(
      setOf("LaunchMqtt", "LaunchGatt", "LaunchIp", "LaunchLocalStorage", "LaunchGrpcFs", "LaunchVoice",
        "BiometricModule", "DeviceUtils"),
      LynxEnv.inst().modules.keys,
    )
    // Counts every behavior registered at start, across both element lists together.
    assertEquals(19, LynxEnv.inst().behaviors.size)
    // Creating a blur-view through the view must yield the registry subclass, which shows the tag
    // is bound to it.
    assertTrue(view.createUI("blur-view", null) is LynxUIBlurViewAutoRegistry)
  }

  @Test
  fun relativeResourcesResolveAgainstTheBundleOrigin() {
    // With no URL in the intent the bundle comes from assets, so a relative name resolves into the
    // assets' bundle folder.
    val fromAssets = startApp().lynxView
    assertArrayEquals(
      fromAssets.context.assets.open("bundle/main.lynx.bundle").readBytes(),
      fetch { fromAssets.fetchResource("main.lynx.bundle", it) }.toByteArray(),
    )
    debuggable()
    val fromHttp = startApp(Intent(Intent.ACTION_MAIN).putExtra(MainActivity.EXTRA_URL, "$base/main.lynx.bundle")).lynxView
    // Here the bundle came from base, so img/logo.txt resolves to base/img/logo.txt on the local
    // server.
    assertEquals("logo bytes", fetch { fromHttp.fetchResource("img/logo.txt", it) })
  }

  @Test
  fun externalJsLoadsByHttpUrl() {
    val view = startApp().lynxView
    // External JS is fetched by its absolute URL, even without a debug build.
    assertEquals("console.log('chunk')", fetch { view.requestResource("EXTERNAL_JS_SOURCE", "$base/chunk.js", it) })
  }
}
