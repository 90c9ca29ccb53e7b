/*
 * Handles property updates for the refresh element by forwarding every call as is to
 * LynxUIRefresh$$PropsSetter.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.xelement.refresh.`LynxUIRefresh$$PropsSetter`

open class `LynxUIRefreshAutoRegistry$$PropsSetter` : `LynxUIRefresh$$PropsSetter`() {
    override fun setProperty(manager: LynxBaseUI?, name: String?, props: StylesDiffMap?) {
        super.setProperty(manager, name, props)
    }
}
