/*
 * Dispatches a named method call to LynxUIScrollCoordinatorHeaderAutoRegistry. Each of seven exact
 * names forwards params and callback unchanged, and the called method owns the callback from then
 * on.
 */
package com.zenlafen.xelement

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

open class `LynxUIScrollCoordinatorHeaderAutoRegistry$$MethodInvoker` : LynxUIMethodInvoker<LynxUIScrollCoordinatorHeaderAutoRegistry> {
    override fun invoke(ui: LynxUIScrollCoordinatorHeaderAutoRegistry, methodName: String, params: ReadableMap, callback: Callback) {
        // Matching is exact and case-sensitive, so any variant spelling goes to the else branch.
        when(methodName) {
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
                // An unmatched name triggers no UI method, and the callback is answered
                // immediately with the single argument 3.
                callback.invoke(3)
            }
        }
    }
}
