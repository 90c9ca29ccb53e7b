/* Stand-in for the element library's video UI (the element library is not in this repo). */
package com.zenlafen.xelement.video;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIVideo extends LynxUI<View> {
  public LynxUIVideo(LynxContext context) {
    super(context);
  }
}
