/*
 * Applies input property updates at the shadow-node level, passing each ShadowNode, key and styles
 * diff through to LynxUIInputShadowNode$$PropsSetter unchanged.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.xelement.input.`LynxUIInputShadowNode$$PropsSetter`

class `LynxUIInputShadowNodeAutoRegistry$$PropsSetter` : `LynxUIInputShadowNode$$PropsSetter`() {
  override fun setProperty(ui: ShadowNode?, key: String?, props: StylesDiffMap?) {
    super.setProperty(ui, key, props)
  }
}
