/* Stand-in for the element library's overlay UI (the element library is not in this repo). */
package com.zenlafen.xelement.overlay;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIOverlay extends LynxUI<View> {
  public LynxUIOverlay(LynxContext context) {
    super(context);
  }
}
