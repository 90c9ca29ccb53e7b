/* Stand-in for the element library's property setter of the pull-to-refresh UI, which records each property (the element library is not in this repo). */
package com.zenlafen.xelement.refresh;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class LynxUIRefresh$$PropsSetter {
  public void setProperty(LynxBaseUI node, String key, StylesDiffMap props) {
    node.props.put(key, props.get(key));
  }
}
