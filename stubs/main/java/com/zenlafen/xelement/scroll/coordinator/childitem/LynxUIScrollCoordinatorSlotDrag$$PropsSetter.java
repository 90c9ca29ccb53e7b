/* Stand-in for the element library's property setter of the scroll coordinator slot drag UI, which records each property (the element library is not in this repo). */
package com.zenlafen.xelement.scroll.coordinator.childitem;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class LynxUIScrollCoordinatorSlotDrag$$PropsSetter {
  public void setProperty(LynxBaseUI node, String key, StylesDiffMap props) {
    node.props.put(key, props.get(key));
  }
}
