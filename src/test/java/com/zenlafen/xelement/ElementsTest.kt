/*
 * Tests how the LynxView dispatches to elements: createUI and createShadowNode build the class
 * registered for each tag, invokeUIMethod routes a method name to that element's method, and
 * setProperty reaches its setters. A fresh app starts before each test. The created objects record
 * what they received in calls and props, and the assertions read those records.
 */
package com.zenlafen.xelement

import com.ixtanex.app.android.lynxView
import com.ixtanex.app.android.startApp
import com.zenlafen.jsbridge.Arguments
import com.zenlafen.react.bridge.Callback
import com.zenlafen.tasm.LynxView
import com.zenlafen.xelement.blur.LynxUIBlurView
import com.zenlafen.xelement.webview.LynxUIWebView
import com.zenlafen.animax.UIAnimaX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 27-29: elements made by tag, UI methods routed by name, properties set through setters. */
@RunWith(RobolectricTestRunner::class)
class ElementsTest {
  private lateinit var view: LynxView

  @Before
  fun start() {
    view = startApp().lynxView
  }

  /**
   * Methods that every tag with an invoker routes, in addition to its own.
   */
  private val common = listOf(
    "takeScreenshot", "boundingClientRect", "requestUIInfo", "scrollIntoView",
    "requestAccessibilityFocus", "fetchAccessibilityTargets", "innerText",
  )

  /** Tags whose UI has an invoker, with the element methods each routes beside the common ones. */
  private val invokers = mapOf(
    "input" to listOf("setValue", "getValue", "setSelectionRange", "focus", "blur"),
    "animax-view" to listOf("play", "pause", "resume", "stop", "getDuration", "isAnimating",
      "listenAnimationUpdate", "seek", "subscribeUpdateEvent", "unsubscribeUpdateEvent",
      "subscribeUpdateEvents", "unsubscribeUpdateEvents", "getCurrentFrame", "playSegment"),
    "webview" to listOf("eval", "reload"),
    "blur-view" to listOf("enableAutoBlur"),
    "markdown" to listOf("getContent", "pauseAnimation", "resumeAnimation", "clearStatus",
      "getTextBoundingRect", "setTextSelection", "getSelectedText", "getParseResult", "getImages"),
    "refresh" to listOf("finishRefresh", "autoStartRefresh"),
    "scroll-coordinator" to listOf("scrollBy", "setFoldExpanded", "getScrollInfo"),
    "svg" to emptyList(), "overlay" to emptyList(), "refresh-header" to emptyList(),
    "scroll-coordinator-header" to emptyList(), "scroll-coordinator-slot" to emptyList(),
    "scroll-coordinator-slot-drag" to emptyList(),
  )
  /**
   * These three methods answer nothing to the callback; every other routed method answers [0].
   */
  private val noCallback = setOf("enableAutoBlur", "finishRefresh", "autoStartRefresh")

  @Test
  fun eachTagMakesItsUiAndShadowNode() {
    // The class that createUI must return for each tag; x-svg gives the same class as svg.
    val uis = mapOf(
      "scroll-coordinator-slot-drag" to LynxUIScrollCoordinatorSlotDragAutoRegistry::class,
      "svg" to LynxUISVGAutoRegistry::class, "x-svg" to LynxUISVGAutoRegistry::class,
      "viewpager-item" to LynxUIViewPagerItemAutoRegistry::class,
      "scroll-coordinator-toolbar" to LynxUIScrollCoordinatorToolbarAutoRegistry::class,
      "refresh" to LynxUIRefreshAutoRegistry::class, "textarea" to LynxUITextAreaAutoRegistry::class,
      "scroll-coordinator-slot" to LynxUIScrollCoordinatorSlotAutoRegistry::class,
      "webview" to LynxUIWebViewAutoRegistry::class,
      "scroll-coordinator" to LynxUIScrollCoordinatorAutoRegistry::class,
      "overlay" to LynxUIOverlayAutoRegistry::class, "viewpager" to LynxUIViewPagerAutoRegistry::class,
      "scroll-coordinator-header" to LynxUIScrollCoordinatorHeaderAutoRegistry::class,
      "blur-view" to LynxUIBlurViewAutoRegistry::class, "animax-view" to LynxUIAnimaXAutoRegistry::class,
      "refresh-header" to LynxUIRefreshHeaderAutoRegistry::class, "video" to LynxUIVideoAutoRegistry::class,
      "markdown" to LynxUIMarkdownAutoRegistry::class, "input" to LynxUIInputAutoRegistry::class,
    )
    // Only these five tags have a shadow node; every other tag must give null from
    // createShadowNode.
    val shadows = mapOf(
      "refresh" to LynxUIRefreshShadowNodeAutoRegistry::class,
      "textarea" to LynxUITextAreaShadowNodeAutoRegistry::class,
      "overlay" to LynxUIOverlayShadowNodeAutoRegistry::class,
      "markdown" to LynxUIMarkdownShadowNodeAutoRegistry::class,
      "input" to LynxUIInputShadowNodeAutoRegistry::class,
    )
    // One params object is used throughout so that identity can be checked with assertSame.
    val params = Any()
    for ((tag, type) in uis) {
      assertEquals(tag, type.java, view.createUI(tag, params).javaClass)
      assertEquals(tag, shadows[tag]?.java, view.createShadowNode(tag)?.javaClass)
    }
    // The webview and animax-view UIs keep the params object they were created with, while
    // blur-view's params stay null.
    assertSame(params, (view.createUI("webview", params) as LynxUIWebView<*>).params)
    assertSame(params, (view.createUI("animax-view", params) as UIAnimaX).params)
    assertNull((view.createUI("blur-view", params) as LynxUIBlurView<*>).params)
  }

  @Test
  fun eachMethodNameReachesTheElementMethodOfThatName() {
    for ((tag, own) in invokers) {
      val ui = view.createUI(tag, null)
      for (method in own + common) {
        val params = Arguments.createMap()
        val answers = mutableListOf<Any?>()
        view.invokeUIMethod(ui, method, params, Callback { answers.addAll(it) })
        // Each routed call is recorded last in ui.calls as its name and params; the params object
        // arrives unchanged, except for getScrollInfo, which receives null.
        val (name, got) = ui.calls.last()
        assertEquals("$tag.$method", method, name)
        assertSame("$tag.$method", if (method == "getScrollInfo") null else params, got)
        assertEquals("$tag.$method", if (method in noCallback) emptyList<Any>() else listOf(0), answers)
      }
      val before = ui.calls.size
      // Unknown names, including a common name in upper case (names match case-sensitively),
      // answer [3] and record no call, so the count of calls stays the same.
      for (unknown in listOf("noSuchMethod", common.first().uppercase())) {
        val answers = mutableListOf<Any?>()
        view.invokeUIMethod(ui, unknown, Arguments.createMap(), Callback { answers.addAll(it) })
        assertEquals("$tag.$unknown", listOf(3), answers)
      }
      assertEquals(tag, before, ui.calls.size)
    }
  }

  @Test
  fun propertiesReachTheElementSetters() {
    for (tag in invokers.keys) {
      val ui = view.createUI(tag, null)
      // A property set on a UI lands in its props map under the same name with the same value.
      view.setProperty(ui, "placeholder", "value of $tag")
      assertEquals(tag, mapOf("placeholder" to "value of $tag"), ui.props)
    }
    // Shadow nodes for these four tags take properties the same way.
    for (tag in listOf("refresh", "overlay", "markdown", "input")) {
      val node = view.createShadowNode(tag)
      view.setProperty(node, "font-size", 14)
      assertEquals(tag, mapOf("font-size" to 14), node.props)
    }
  }
}
