/* Stand-in for the element library's scroll coordinator slot drag UI (the element library is not in this repo). */
package com.zenlafen.xelement.scroll.coordinator.childitem;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIScrollCoordinatorSlotDrag extends LynxUI<View> {
  public LynxUIScrollCoordinatorSlotDrag(LynxContext context) {
    super(context);
  }
}
