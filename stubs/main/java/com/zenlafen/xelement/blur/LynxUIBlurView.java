/* Stand-in for the element library's blur view UI (the element library is not in this repo). */
package com.zenlafen.xelement.blur;

import android.view.View;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIBlurView<T extends View> extends LynxUI<T> {
  public final Object params;

  public LynxUIBlurView(LynxContext context) {
    this(context, null);
  }

  public LynxUIBlurView(LynxContext context, Object params) {
    super(context);
    this.params = params;
  }

  public void enableAutoBlur(ReadableMap params) {
    record("enableAutoBlur", params, null);
  }
}
