/* Stand-in for the UI engine's UI over an Android view (the engine is not in this repo). */
package com.zenlafen.tasm.behavior.ui;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;

public class LynxUI<T extends View> extends LynxBaseUI {
  public LynxUI(LynxContext context) {
    super(context);
  }
}
