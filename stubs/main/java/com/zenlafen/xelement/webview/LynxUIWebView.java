/* Stand-in for the element library's web view UI (the element library is not in this repo). */
package com.zenlafen.xelement.webview;

import android.view.View;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public class LynxUIWebView<T extends View> extends LynxUI<T> {
  public final Object params;

  public LynxUIWebView(LynxContext context) {
    this(context, null);
  }

  public LynxUIWebView(LynxContext context, Object params) {
    super(context);
    this.params = params;
  }

  public void eval(ReadableMap params, Callback callback) {
    record("eval", params, callback);
  }

  public void reload(ReadableMap params, Callback callback) {
    record("reload", params, callback);
  }
}
