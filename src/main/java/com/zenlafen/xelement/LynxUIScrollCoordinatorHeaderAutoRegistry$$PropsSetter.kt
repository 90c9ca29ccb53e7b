/*
 * Handles property updates for the scroll-coordinator-header element by passing each call through
 * untouched to LynxUIScrollCoordinatorHeader$$PropsSetter, so it supports the same properties.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.xelement.scroll.coordinator.childitem.`LynxUIScrollCoordinatorHeader$$PropsSetter`

open class `LynxUIScrollCoordinatorHeaderAutoRegistry$$PropsSetter` :
        `LynxUIScrollCoordinatorHeader$$PropsSetter`() {
    override fun setProperty(manager: LynxBaseUI?, name: String?,
            props: StylesDiffMap?) {
        super.setProperty(manager, name, props)
    }
}
