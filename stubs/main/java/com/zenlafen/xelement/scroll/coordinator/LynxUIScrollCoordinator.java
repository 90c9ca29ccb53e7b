/* Stand-in for the element library's scroll coordinator UI (the element library is not in this repo). */
package com.zenlafen.xelement.scroll.coordinator;

import android.view.View;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIScrollCoordinator extends LynxUI<View> {
  public LynxUIScrollCoordinator(LynxContext context) {
    super(context);
  }

  public void scrollBy(ReadableMap params, Callback callback) {
    record("scrollBy", params, callback);
  }

  public void setFoldExpanded(ReadableMap params, Callback callback) {
    record("setFoldExpanded", params, callback);
  }

  public void getScrollInfo(Callback callback) {
    record("getScrollInfo", null, callback);
  }
}
