/* Stand-in for the element library's property setter of the SVG UI, which records each property (the element library is not in this repo). */
package com.zenlafen.xelement.svg;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class LynxUISVG$$PropsSetter {
  public void setProperty(LynxBaseUI node, String key, StylesDiffMap props) {
    node.props.put(key, props.get(key));
  }
}
