/*
 * Applies markdown property updates at the shadow-node level, passing each ShadowNode, key and
 * styles diff straight through to LynxUIMarkdownShadowNode$$PropsSetter without change.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.xelement.markdown.`LynxUIMarkdownShadowNode$$PropsSetter`

class `LynxUIMarkdownShadowNodeAutoRegistry$$PropsSetter` : `LynxUIMarkdownShadowNode$$PropsSetter`() {
  override fun setProperty(ui: ShadowNode?, key: String?, props: StylesDiffMap?) {
    super.setProperty(ui, key, props)
  }
}
