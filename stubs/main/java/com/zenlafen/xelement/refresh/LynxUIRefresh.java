/* Stand-in for the element library's pull-to-refresh UI (the element library is not in this repo). */
package com.zenlafen.xelement.refresh;

import android.view.View;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIRefresh extends LynxUI<View> {
  public LynxUIRefresh(LynxContext context) {
    super(context);
  }

  public void finishRefresh(ReadableMap params) {
    record("finishRefresh", params, null);
  }

  public void autoStartRefresh(ReadableMap params) {
    record("autoStartRefresh", params, null);
  }
}
