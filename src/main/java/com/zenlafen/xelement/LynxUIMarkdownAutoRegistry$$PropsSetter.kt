/*
 * Applies markdown property updates by forwarding each ui, key and styles diff, nulls included,
 * unchanged to LynxUIMarkdown$$PropsSetter.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.xelement.markdown.`LynxUIMarkdown$$PropsSetter`

class `LynxUIMarkdownAutoRegistry$$PropsSetter` : `LynxUIMarkdown$$PropsSetter`() {
  override fun setProperty(ui: LynxBaseUI?, key: String?, props: StylesDiffMap?) {
    super.setProperty(ui, key, props)
  }
}
