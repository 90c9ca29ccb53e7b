/*
 * Applies property updates for the refresh shadow node by forwarding manager, name and props
 * unchanged to LynxUIRefreshShadowNode$$PropsSetter.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.xelement.refresh.`LynxUIRefreshShadowNode$$PropsSetter`

open class `LynxUIRefreshShadowNodeAutoRegistry$$PropsSetter` : `LynxUIRefreshShadowNode$$PropsSetter`() {
    override fun setProperty(manager: ShadowNode?, name: String?, props: StylesDiffMap?) {
        super.setProperty(manager, name, props)
    }
}
