/* Stand-in for the element library's text area UI (the element library is not in this repo). */
package com.zenlafen.xelement.textarea;

import android.view.View;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUITextArea extends LynxUI<View> {
  public LynxUITextArea(LynxContext context) {
    super(context);
  }
}
