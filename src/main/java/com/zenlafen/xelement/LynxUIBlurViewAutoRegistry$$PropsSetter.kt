/*
 * Applies blur-view property updates by handing each ui, key and styles diff, nulls included,
 * unchanged to LynxUIBlurView$$PropsSetter.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.xelement.blur.`LynxUIBlurView$$PropsSetter`

class `LynxUIBlurViewAutoRegistry$$PropsSetter` : `LynxUIBlurView$$PropsSetter`() {
  override fun setProperty(ui: LynxBaseUI?, key: String?, props: StylesDiffMap?) {
    super.setProperty(ui, key, props)
  }
}
