package com.ixtanex.app.android

import android.content.Intent
import com.zenlafen.jsbridge.Promise
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxView
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/**
 * Starts MainActivity as Android does (the manifest's Application first), and waits until the view
 * client reports the bundle's load, so no load outlives its test.
 */
fun startApp(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MainActivity> {
  val reports = ShadowLog.getLogsForTag(IxtanexLynxViewClient.TAG).size
  val app = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
  val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
  while (ShadowLog.getLogsForTag(IxtanexLynxViewClient.TAG).size == reports) {
    if (System.nanoTime() > deadline) throw AssertionError("the view client reported nothing")
    Thread.sleep(10)
  }
  return app
}

/** What the view client reported of the last load. */
fun lastLoadReport(): String = ShadowLog.getLogsForTag(IxtanexLynxViewClient.TAG).last().msg

/** The LynxView MainActivity renders into; its bridge is how the bundle reaches the app. */
val ActivityController<MainActivity>.lynxView: LynxView
  get() = generateSequence(get().window.decorView) { (it as? android.view.ViewGroup)?.getChildAt(0) }
    .filterIsInstance<LynxView>().first()

/** One bridge answer, whichever way it comes: a resolve/reject pair, a promise or one callback. */
class Answer {
  private val future = CompletableFuture<Pair<Boolean, Any?>>()
  val resolve = Callback { args -> future.complete(true to args.firstOrNull()) }
  val reject = Callback { args -> future.complete(false to args.firstOrNull()) }
  val promise = object : Promise {
    override fun resolve(value: Any?) { future.complete(true to value) }
    override fun reject(message: String) { future.complete(false to message) }
  }

  val isDone: Boolean get() = future.isDone

  /** The resolved value; fails when the call rejected or did not answer in time. */
  fun value(seconds: Long = 10): Any? {
    val (ok, value) = future.get(seconds, TimeUnit.SECONDS)
    if (!ok) throw AssertionError("rejected: $value")
    return value
  }

  /** The rejection message; fails when the call resolved. */
  fun rejection(seconds: Long = 10): Any? {
    val (ok, value) = future.get(seconds, TimeUnit.SECONDS)
    if (ok) throw AssertionError("resolved: $value")
    return value
  }
}
