/*
 * Routes a named method call on an input element to the matching member of
 * LynxUIInputAutoRegistry, forwarding params and callback unchanged.
 */
package com.zenlafen.xelement

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

class `LynxUIInputAutoRegistry$$MethodInvoker` :
  LynxUIMethodInvoker<LynxUIInputAutoRegistry> {
  override fun invoke(
    lynxUIInputAutoRegistry: LynxUIInputAutoRegistry,
    method: String,
    params: ReadableMap,
    callback: Callback
  ) {
    // Every listed name, including the value, selection and focus ones, passes both params and
    // callback, so answering the caller is left to the called member. A name matched by no branch,
    // including one that differs only in letter case, gets the callback invoked with 3 here.
    when (method) {
      "setValue" -> lynxUIInputAutoRegistry.setValue(params, callback)
      "getValue" -> lynxUIInputAutoRegistry.getValue(params, callback)
      "setSelectionRange" -> lynxUIInputAutoRegistry.setSelectionRange(params, callback)
      "focus" -> lynxUIInputAutoRegistry.focus(params, callback)
      "blur" -> lynxUIInputAutoRegistry.blur(params, callback)
      "takeScreenshot" -> lynxUIInputAutoRegistry.takeScreenshot(params, callback)
      "boundingClientRect" -> lynxUIInputAutoRegistry.boundingClientRect(params, callback)
      "requestUIInfo" -> lynxUIInputAutoRegistry.requestUIInfo(params, callback)
      "scrollIntoView" -> lynxUIInputAutoRegistry.scrollIntoView(params, callback)
      "requestAccessibilityFocus" -> lynxUIInputAutoRegistry.requestAccessibilityFocus(params, callback)
      "fetchAccessibilityTargets" -> lynxUIInputAutoRegistry.fetchAccessibilityTargets(params, callback)
      "innerText" -> lynxUIInputAutoRegistry.innerText(params, callback)
      // unknown method
      else -> callback.invoke(3)
    }
  }
}
