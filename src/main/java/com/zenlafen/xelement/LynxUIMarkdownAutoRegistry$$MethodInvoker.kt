/*
 * Routes a named method call on a markdown element to the matching member of
 * LynxUIMarkdownAutoRegistry. Each of the sixteen listed names hands over both params and
 * callback, so whether and how the caller is answered depends on the called member.
 */
package com.zenlafen.xelement

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

class `LynxUIMarkdownAutoRegistry$$MethodInvoker` :
  LynxUIMethodInvoker<LynxUIMarkdownAutoRegistry> {
  override fun invoke(
    lynxUIMarkdownAutoRegistry: LynxUIMarkdownAutoRegistry,
    method: String,
    params: ReadableMap,
    callback: Callback
  ) {
    // The first nine names are specific to markdown, and the last seven are the same set that the
    // blur-view and input dispatchers route. For example, a call named "getImages" goes to
    // getImages, while "GetImages" falls to else and receives 3.
    when (method) {
      "getContent" -> lynxUIMarkdownAutoRegistry.getContent(params, callback)
      "pauseAnimation" -> lynxUIMarkdownAutoRegistry.pauseAnimation(params, callback)
      "resumeAnimation" -> lynxUIMarkdownAutoRegistry.resumeAnimation(params, callback)
      "clearStatus" -> lynxUIMarkdownAutoRegistry.clearStatus(params, callback)
      "getTextBoundingRect" -> lynxUIMarkdownAutoRegistry.getTextBoundingRect(params, callback)
      "setTextSelection" -> lynxUIMarkdownAutoRegistry.setTextSelection(params, callback)
      "getSelectedText" -> lynxUIMarkdownAutoRegistry.getSelectedText(params, callback)
      "getParseResult" -> lynxUIMarkdownAutoRegistry.getParseResult(params, callback)
      "getImages" -> lynxUIMarkdownAutoRegistry.getImages(params, callback)
      "takeScreenshot" -> lynxUIMarkdownAutoRegistry.takeScreenshot(params, callback)
      "boundingClientRect" -> lynxUIMarkdownAutoRegistry.boundingClientRect(params, callback)
      "requestUIInfo" -> lynxUIMarkdownAutoRegistry.requestUIInfo(params, callback)
      "scrollIntoView" -> lynxUIMarkdownAutoRegistry.scrollIntoView(params, callback)
      "requestAccessibilityFocus" -> lynxUIMarkdownAutoRegistry.requestAccessibilityFocus(params, callback)
      "fetchAccessibilityTargets" -> lynxUIMarkdownAutoRegistry.fetchAccessibilityTargets(params, callback)
      "innerText" -> lynxUIMarkdownAutoRegistry.innerText(params, callback)
      // unknown method
      else -> callback.invoke(3)
    }
  }
}
