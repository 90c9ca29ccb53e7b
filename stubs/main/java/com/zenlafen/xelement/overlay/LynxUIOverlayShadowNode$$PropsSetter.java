/* Stand-in for the element library's property setter of the overlay layout node, which records each property (the element library is not in this repo). */
package com.zenlafen.xelement.overlay;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class LynxUIOverlayShadowNode$$PropsSetter {
  public void setProperty(ShadowNode node, String key, StylesDiffMap props) {
    node.props.put(key, props.get(key));
  }
}
