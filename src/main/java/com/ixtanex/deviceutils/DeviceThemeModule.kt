/*
 * Gives Lynx scripts, under the name DeviceUtils, the system night mode as "dark" or "light",
 * returned directly or through a callback, and a way to open http or https links in another app,
 * answering through resolve or reject callbacks.
 */
package com.ixtanex.deviceutils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.LynxContext

class DeviceThemeModule(context: Context) : LynxModule(context) {
    /**
     * Uses the Android context a LynxContext wraps, else mContext as given.
     */
    private val appContext = (mContext as? LynxContext)?.context ?: mContext

    @LynxMethod
    fun getSystemTheme(): String {
        // Masking drops the other uiMode bits, so only the night setting decides; not-night and
        // undefined both give light.
        val mode = appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (mode == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
    }

    @LynxMethod
    fun getSystemThemeAsync(callback: Callback) {
        callback.invoke(getSystemTheme())
    }

    @LynxMethod
    fun openUrl(url: String, resolve: Callback, reject: Callback) {
        val u = url.trim()
        val uri = runCatching { Uri.parse(u) }.getOrNull()
        val scheme = uri?.scheme?.lowercase()
        if (uri == null || (scheme != "http" && scheme != "https")) {
            reject.invoke("only http and https links can be opened")
            return
        }
        val err = runCatching {
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // Needed because appContext need not be an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            appContext.startActivity(intent)
        }.exceptionOrNull()
        if (err == null) resolve.invoke(null)
        else reject.invoke(err.message ?: "no app on this phone can open links")
    }

    companion object {
        const val NAME = "DeviceUtils"

        fun register() {
            LynxEnv.inst().registerModule(NAME, DeviceThemeModule::class.java)
        }
    }
}
