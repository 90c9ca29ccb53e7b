/* Stand-in for the element library's property setter of the blur view UI, which records each property (the element library is not in this repo). */
package com.zenlafen.xelement.blur;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class LynxUIBlurView$$PropsSetter {
  public void setProperty(LynxBaseUI node, String key, StylesDiffMap props) {
    node.props.put(key, props.get(key));
  }
}
