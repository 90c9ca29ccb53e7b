/* Stand-in for the element library's input UI (the element library is not in this repo). */
package com.zenlafen.xelement.input;

import android.view.View;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

/**
 * Each method only records its name and params via record and answers a non-null callback with 0.
 */
public class LynxUIInput extends LynxUI<View> {
  public LynxUIInput(LynxContext context) {
    super(context);
  }

  public void setValue(ReadableMap params, Callback callback) {
    record("setValue", params, callback);
  }

  public void getValue(ReadableMap params, Callback callback) {
    record("getValue", params, callback);
  }

  public void setSelectionRange(ReadableMap params, Callback callback) {
    record("setSelectionRange", params, callback);
  }

  public void focus(ReadableMap params, Callback callback) {
    record("focus", params, callback);
  }

  public void blur(ReadableMap params, Callback callback) {
    record("blur", params, callback);
  }
}
