/*
 * Routes a named method call on a blur-view element to the matching member of
 * LynxUIBlurViewAutoRegistry, passing the call's params and callback along. Names are compared as
 * exact, case-sensitive strings, and any name with no branch answers the callback with the value
 * 3.
 */
package com.zenlafen.xelement

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

class `LynxUIBlurViewAutoRegistry$$MethodInvoker` :
  LynxUIMethodInvoker<LynxUIBlurViewAutoRegistry> {
  override fun invoke(
    lynxUIBlurViewAutoRegistry: LynxUIBlurViewAutoRegistry,
    method: String,
    params: ReadableMap,
    callback: Callback
  ) {
    // enableAutoBlur is the one branch that receives only params, so for that name this dispatcher
    // passes the callback to nothing and does not invoke it.
    when (method) {
      "enableAutoBlur" -> lynxUIBlurViewAutoRegistry.enableAutoBlur(params)
      "takeScreenshot" -> lynxUIBlurViewAutoRegistry.takeScreenshot(params, callback)
      "boundingClientRect" -> lynxUIBlurViewAutoRegistry.boundingClientRect(params, callback)
      "requestUIInfo" -> lynxUIBlurViewAutoRegistry.requestUIInfo(params, callback)
      "scrollIntoView" -> lynxUIBlurViewAutoRegistry.scrollIntoView(params, callback)
      "requestAccessibilityFocus" -> lynxUIBlurViewAutoRegistry.requestAccessibilityFocus(
          params, callback)
      "fetchAccessibilityTargets" -> lynxUIBlurViewAutoRegistry.fetchAccessibilityTargets(
          params, callback)
      "innerText" -> lynxUIBlurViewAutoRegistry.innerText(params, callback)
      // unknown method
      else -> callback.invoke(3)
    }
  }
}
