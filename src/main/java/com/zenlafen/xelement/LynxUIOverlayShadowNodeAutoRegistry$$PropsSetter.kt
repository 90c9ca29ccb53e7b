/*
 * Applies property updates for the overlay shadow node by passing each call, nulls included,
 * straight to LynxUIOverlayShadowNode$$PropsSetter.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.xelement.overlay.`LynxUIOverlayShadowNode$$PropsSetter`

open class `LynxUIOverlayShadowNodeAutoRegistry$$PropsSetter` : `LynxUIOverlayShadowNode$$PropsSetter`() {
    override fun setProperty(manager: ShadowNode?, name: String?, props: StylesDiffMap?) {
        super.setProperty(manager, name, props)
    }
}
