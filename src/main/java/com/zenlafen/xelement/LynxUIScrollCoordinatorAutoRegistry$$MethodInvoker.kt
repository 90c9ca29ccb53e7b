/*
 * Routes a method call named by a string to LynxUIScrollCoordinatorAutoRegistry. Three
 * scroll-specific names are checked first, then the seven names shared with the other invokers
 * here. Each match forwards its arguments unchanged, and unknown names get a fixed callback reply.
 */
package com.zenlafen.xelement

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

open class `LynxUIScrollCoordinatorAutoRegistry$$MethodInvoker` : LynxUIMethodInvoker<LynxUIScrollCoordinatorAutoRegistry> {
    override fun invoke(ui: LynxUIScrollCoordinatorAutoRegistry, methodName: String, params: ReadableMap, callback: Callback) {
        when(methodName) {
            "scrollBy" -> {
                ui.scrollBy(params, callback)
            }
            "setFoldExpanded" -> {
                ui.setFoldExpanded(params, callback)
            }
            "getScrollInfo" -> {
                // getScrollInfo receives only the callback, so any params sent with this name are
                // ignored at this point.
                ui.getScrollInfo(callback)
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
                // A name outside the list runs no UI method, and the callback gets the single
                // argument 3 straight away.
                callback.invoke(3)
            }
        }
    }
}
