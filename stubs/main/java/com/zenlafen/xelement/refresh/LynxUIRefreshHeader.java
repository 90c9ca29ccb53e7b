/* Stand-in for the element library's pull-to-refresh header UI (the element library is not in this repo). */
package com.zenlafen.xelement.refresh;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIRefreshHeader extends LynxUI<View> {
  public LynxUIRefreshHeader(LynxContext context) {
    super(context);
  }
}
