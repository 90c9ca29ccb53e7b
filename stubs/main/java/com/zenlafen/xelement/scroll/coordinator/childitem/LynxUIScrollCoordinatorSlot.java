/* Stand-in for the element library's scroll coordinator slot UI (the element library is not in this repo). */
package com.zenlafen.xelement.scroll.coordinator.childitem;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIScrollCoordinatorSlot extends LynxUI<View> {
  public LynxUIScrollCoordinatorSlot(LynxContext context) {
    super(context);
  }
}
