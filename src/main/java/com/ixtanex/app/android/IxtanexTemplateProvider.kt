package com.ixtanex.app.android

import android.content.Context
import com.zenlafen.tasm.provider.AbsTemplateProvider
import com.zenlafen.tasm.provider.ResourceCallback
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Loads the bundle MainActivity renders, from the APK assets (`assets://`) or over http(s). */
class IxtanexTemplateProvider(private val context: Context) : AbsTemplateProvider() {
  override fun loadTemplate(url: String, callback: ResourceCallback) = load(context, url, callback)
}

/** Loads run here, off the thread the engine calls in on. */
internal val loader: ExecutorService = Executors.newCachedThreadPool()

/**
 * Hands the bytes of an `assets://` or http(s) [url] to [callback], or the failure's message.
 * [context] is null where only http(s) is served.
 */
internal fun load(context: Context?, url: String, callback: ResourceCallback) {
  loader.execute {
    runCatching {
      when {
        context != null && url.startsWith(ASSETS) ->
          context.assets.open(url.removePrefix(ASSETS).substringBefore('?')).use { it.readBytes() }
        url.startsWith("http://") || url.startsWith("https://") ->
          URL(url).openStream().use { it.readBytes() }
        else -> throw IllegalArgumentException("unsupported url: $url")
      }
    }.onSuccess { callback.onSuccess(it) }
      .onFailure { callback.onFailed(it.message ?: "load failed: $url") }
  }
}

private const val ASSETS = "assets://"
