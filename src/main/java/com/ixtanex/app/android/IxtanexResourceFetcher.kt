package com.ixtanex.app.android

import android.content.Context
import com.zenlafen.tasm.provider.LynxResourceFetcher
import com.zenlafen.tasm.provider.ResourceCallback

/**
 * Loads the bundle's resources; a relative url resolves against [origin], the bundle's origin
 * (or, for an `assets://` bundle, its directory).
 */
class IxtanexResourceFetcher(
  private val context: Context,
  private val origin: String,
) : LynxResourceFetcher() {
  override fun fetch(url: String, callback: ResourceCallback) =
    load(context, if (url.contains("://")) url else "$origin/${url.removePrefix("/")}", callback)
}
