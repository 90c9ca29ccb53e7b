/* Stand-in for the element library's SVG UI (the element library is not in this repo). */
package com.zenlafen.xelement.svg;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUISVG extends LynxUI<View> {
  public LynxUISVG(LynxContext context) {
    super(context);
  }
}
