/*
 * Tests that LaunchLocalStorage keeps its entries as one JSON object in local-storage.json under
 * filesDir. Each startApp gives a new view whose module reads that file, so values written through
 * one view can be read back through a later one.
 */
package com.ixtanex.localstorage

import com.ixtanex.app.android.Answer
import com.ixtanex.app.android.lynxView
import com.ixtanex.app.android.startApp
import com.zenlafen.tasm.LynxView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: LaunchLocalStorage persists to filesDir/local-storage.json. */
@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
  /**
   * getItem answers through a promise; a key that was never set or was removed gives null.
   */
  private fun LynxView.get(key: String): Any? =
    Answer().also { callModule("LaunchLocalStorage", "getItem", key, it.promise) }.value()

  private fun LynxView.file() = File(context.filesDir, "local-storage.json")

  @Test
  fun itemsPersistAndANewModuleReadsThemBack() {
    val first = startApp().lynxView
    first.callModule("LaunchLocalStorage", "setItem", "b", "2")
    first.callModule("LaunchLocalStorage", "setItem", "a", "1")
    first.callModule("LaunchLocalStorage", "setItem", "gone", "x")
    first.callModule("LaunchLocalStorage", "removeItem", "gone")
    assertEquals("1", first.get("a"))
    assertNull(first.get("gone"))

    val second = startApp().lynxView
    assertEquals("2", second.get("b"))
    second.callModule("LaunchLocalStorage", "setItem", "c", "3")
    second.get("c")
    // Keys keep their insertion order (b, a, c), and the removed key is not written.
    assertEquals("""{"b":"2","a":"1","c":"3"}""", second.file().readText())
    second.callModule("LaunchLocalStorage", "clear")
    assertNull(second.get("b"))
    assertEquals("{}", second.file().readText())
  }

  @Test
  fun twoViewsKeepEachOthersKeys() {
    val one = startApp().lynxView
    val two = startApp().lynxView
    assertNull(two.get("a"))
    one.callModule("LaunchLocalStorage", "setItem", "a", "1")
    assertEquals("1", one.get("a"))
    two.callModule("LaunchLocalStorage", "setItem", "b", "2")
    // Each view's write keeps the key set through the other view, so the one file holds both keys.
    assertEquals("1", two.get("a"))
    assertEquals("""{"a":"1","b":"2"}""", one.file().readText())
  }

  // The app reads the file once, so each text gets a test, and with it a new filesDir, of its own.
  @Test
  fun aCorruptFileStartsEmpty() = startsEmptyFrom("{not json")

  @Test
  fun aBlankFileStartsEmpty() = startsEmptyFrom("  \n")

  /**
   * Corrupt or blank file text is read as no entries, and the next write replaces it with a valid
   * object.
   */
  private fun startsEmptyFrom(text: String) {
    val view = startApp().lynxView
    view.file().writeText(text)
    val fresh = startApp().lynxView
    assertNull(fresh.get("a"))
    fresh.callModule("LaunchLocalStorage", "setItem", "a", "1")
    assertEquals("1", fresh.get("a"))
    assertEquals("""{"a":"1"}""", fresh.file().readText())
  }

  @Test
  fun codecRoundTripsAnyStringInOrder() {
    // The keys and values cover quotes, backslashes, a newline, a non-ASCII key and an empty key
    // and value, and order must survive the round trip.
    val entries = linkedMapOf("z" to "quote \" and \\", "é" to "line\nbreak", "" to "")
    val decoded = LocalStorageCodec.decode(LocalStorageCodec.encode(entries))
    assertEquals(entries.toList(), decoded.toList())
  }
}
