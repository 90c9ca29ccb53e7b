/*
 * Applies animax-view properties by passing every setProperty call to UIAnimaX's props setter,
 * with no handling of its own.
 */
package com.zenlafen.xelement;

import com.zenlafen.animax.UIAnimaX$$PropsSetter;
import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

public class LynxUIAnimaXAutoRegistry$$PropsSetter extends UIAnimaX$$PropsSetter {
  @Override
  public void setProperty(final LynxBaseUI manager, final String name, final StylesDiffMap props) {
    super.setProperty (manager, name, props);
  }

}
