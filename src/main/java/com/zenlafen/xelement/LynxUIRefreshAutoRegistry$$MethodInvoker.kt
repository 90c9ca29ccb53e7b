/*
 * Dispatches a method call named by a string to LynxUIRefreshAutoRegistry. Two refresh-specific
 * names come first, then the same shared names that the other invokers here handle. Unknown names
 * fall through to a fixed callback reply.
 */
package com.zenlafen.xelement

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

open class `LynxUIRefreshAutoRegistry$$MethodInvoker` : LynxUIMethodInvoker<LynxUIRefreshAutoRegistry> {
    override fun invoke(ui: LynxUIRefreshAutoRegistry, methodName: String, params: ReadableMap, callback: Callback) {
        when(methodName) {
            "finishRefresh" -> {
                // Only params is passed for finishRefresh and autoStartRefresh, so nothing in this
                // branch or the next ever invokes the callback for these two names.
                ui.finishRefresh(params)
            }
            "autoStartRefresh" -> {
                ui.autoStartRefresh(params)
            }
            "takeScreenshot" -> {
                ui.takeScreenshot(params, callback)
            }
            "boundingClientRect" -> {
                ui.boundingClientRect(params, callback)
            }
            "requestUIInfo" -> {
                ui.requestUIInfo(params, callback)
            }
            "scrollIntoView" -> {
                ui.scrollIntoView(params, callback)
            }
            "requestAccessibilityFocus" -> {
                ui.requestAccessibilityFocus(params, callback)
            }
            "fetchAccessibilityTargets" -> {
                ui.fetchAccessibilityTargets(params, callback)
            }
            "innerText" -> {
                ui.innerText(params, callback)
            }
            else -> {
                // An unmatched name reaches no UI method, and the callback is invoked once, right
                // away, with the single argument 3.
                callback.invoke(3)
            }
        }
    }
}
