/*
 * Applies property updates for the overlay element by passing every call unchanged to
 * LynxUIOverlay$$PropsSetter, so it handles exactly the same properties.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.xelement.overlay.`LynxUIOverlay$$PropsSetter`

open class `LynxUIOverlayAutoRegistry$$PropsSetter` : `LynxUIOverlay$$PropsSetter`() {
    override fun setProperty(manager: LynxBaseUI?, name: String?, props: StylesDiffMap?) {
        super.setProperty(manager, name, props)
    }
}
