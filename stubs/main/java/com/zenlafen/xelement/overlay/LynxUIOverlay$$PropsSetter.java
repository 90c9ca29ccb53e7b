/* Stand-in for the element library's property setter of the overlay UI, which records each property (the element library is not in this repo). */
package com.zenlafen.xelement.overlay;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class LynxUIOverlay$$PropsSetter {
  public void setProperty(LynxBaseUI node, String key, StylesDiffMap props) {
    node.props.put(key, props.get(key));
  }
}
