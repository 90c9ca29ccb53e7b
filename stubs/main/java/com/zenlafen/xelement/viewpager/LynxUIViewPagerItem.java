/* Stand-in for the element library's view pager item UI (the element library is not in this repo). */
package com.zenlafen.xelement.viewpager;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIViewPagerItem extends LynxUI<View> {
  public LynxUIViewPagerItem(LynxContext context) {
    super(context);
  }
}
