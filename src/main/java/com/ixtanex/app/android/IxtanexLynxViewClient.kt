/*
 * Reports each bundle load outcome to the Android log under TAG: success at info level, failures
 * with their message at error level.
 */
package com.ixtanex.app.android

import android.util.Log
import com.zenlafen.tasm.LynxViewClient

/** Logs whether the bundle loaded. */
class IxtanexLynxViewClient : LynxViewClient() {
  override fun onLoadSuccess() {
    Log.i(TAG, "load success")
  }

  override fun onReceivedError(message: String) {
    Log.e(TAG, "load error: $message")
  }

  companion object {
    const val TAG = "IxtanexLynxViewClient"
  }
}
