/*
 * Applies input property updates by forwarding each ui, key and styles diff, nulls included,
 * straight to LynxUIInput$$PropsSetter.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.xelement.input.`LynxUIInput$$PropsSetter`

class `LynxUIInputAutoRegistry$$PropsSetter` : `LynxUIInput$$PropsSetter`() {
  override fun setProperty(ui: LynxBaseUI?, key: String?, props: StylesDiffMap?) {
    super.setProperty(ui, key, props)
  }
}
