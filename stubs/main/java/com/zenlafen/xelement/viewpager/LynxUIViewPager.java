/* Stand-in for the element library's view pager UI (the element library is not in this repo). */
package com.zenlafen.xelement.viewpager;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIViewPager extends LynxUI<View> {
  public LynxUIViewPager(LynxContext context) {
    super(context);
  }
}
