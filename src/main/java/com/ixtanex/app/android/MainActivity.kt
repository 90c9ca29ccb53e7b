package com.ixtanex.app.android

import android.Manifest
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.ixtanex.gatt.LaunchGattModule
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewBuilder
import com.zenlafen.tasm.TemplateData

/**
 * Entry point. Hosts a single LynxView rendering the container bundle.
 *
 * The bundle URL defaults to [ASSET_BUNDLE_URL]; a debuggable build can override it via the
 * [EXTRA_URL] intent extra or the [URL_PARAM] query parameter of the intent data.
 */
class MainActivity : Activity() {

  private var lynxView: LynxView? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Request the runtime permissions (Bluetooth or location, and microphone) the app uses.
    requestBluetoothPermissions()

    val container = FrameLayout(this)
    setContentView(container)

    val url = resolveUrl()
    val origin = originOf(url)
    Log.i(TAG, "bundle url=$url origin=$origin assetBundle=true")

    // The resource fetcher resolves resources against the bundle's origin; the
    // "EXTERNAL_JS_SOURCE" provider loads external JS chunks.
    val view = LynxViewBuilder()
      .setDebuggable(true)
      .setTemplateProvider(IxtanexTemplateProvider(applicationContext))
      .setResourceFetcher(IxtanexResourceFetcher(applicationContext, origin))
      .setResourceProvider("EXTERNAL_JS_SOURCE", HttpExternalJsProvider())
      .build(this)
    view.addLynxViewClient(IxtanexLynxViewClient())
    Log.d(TAG, "lynxDebug=${LynxEnv.inst().isLynxDebugEnabled()} " +
      "devtool=${LynxEnv.inst().isDevtoolEnabled()} " +
      "debugMode=${LynxEnv.inst().isDebugModeEnabled()}")
    view.renderTemplateUrl(url, TemplateData.fromMap(emptyMap()))
    container.addView(view, FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    ))
    lynxView = view
  }

  override fun onStop() {
    LaunchGattModule.releaseActive()
    super.onStop()
  }

  override fun onDestroy() {
    lynxView?.destroy()
    lynxView = null
    LaunchGattModule.clearActive()
    super.onDestroy()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode != REQUEST_BLE_PERMISSIONS) return
    grantResults.forEachIndexed { i, result ->
      Log.d(TAG, "permission ${permissions[i]} => ${if (result == PackageManager.PERMISSION_GRANTED) "GRANTED" else "DENIED"}")
    }
  }

  private fun requestBluetoothPermissions() {
    val perms = mutableListOf<String>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      perms += Manifest.permission.BLUETOOTH_SCAN
      perms += Manifest.permission.BLUETOOTH_CONNECT
    } else {
      perms += Manifest.permission.ACCESS_FINE_LOCATION
    }
    perms += Manifest.permission.RECORD_AUDIO

    val missing = perms.filter {
      checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isNotEmpty()) {
      requestPermissions(missing.toTypedArray(), REQUEST_BLE_PERMISSIONS)
    } else {
      Log.d(TAG, "ble permissions already granted")
    }
  }

  // The intent extra wins, then the `url` query parameter of the intent data, then the bundled
  // `assets://` default. Any app can start this activity, so only a debuggable build takes a url
  // from the intent.
  private fun resolveUrl(): String =
    if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) ASSET_BUNDLE_URL
    else intent.getStringExtra(EXTRA_URL)
      ?: intent.data?.getQueryParameter(URL_PARAM)
      ?: ASSET_BUNDLE_URL

  /**
   * Origin (scheme://host:port) of [url], used to resolve relative resources; for `assets://`
   * URLs the directory of the bundle.
   */
  private fun originOf(url: String): String {
    if (url.startsWith("assets://")) return url.substringBefore('?').substringBeforeLast('/')
    val schemeEnd = url.indexOf("://")
    if (schemeEnd < 0) return url
    val afterScheme = url.substring(schemeEnd + 3)
    val pathStart = afterScheme.indexOf('/')
    return url.substring(0, schemeEnd + 3) +
      (if (pathStart < 0) afterScheme else afterScheme.substring(0, pathStart))
  }

  companion object {
    const val TAG = "MainActivity"
    const val REQUEST_BLE_PERMISSIONS = 1001
    // Offline default: the app bundle packaged in the APK assets.
    const val ASSET_BUNDLE_URL = "assets://bundle/main.lynx.bundle"
    const val EXTRA_URL = "url"
    const val URL_PARAM = "url"
  }
}
