package com.ixtanex.app.android

import com.zenlafen.tasm.provider.LynxResourceProvider
import com.zenlafen.tasm.provider.ResourceCallback

/** The `EXTERNAL_JS_SOURCE` provider: loads external JS chunks over http(s). */
class HttpExternalJsProvider : LynxResourceProvider() {
  override fun request(url: String, callback: ResourceCallback) = load(null, url, callback)
}
