/* Stand-in for the element library's markdown UI (the element library is not in this repo). */
package com.zenlafen.xelement.markdown;

import android.view.View;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

/**
 * Each method only records its name and params via record and answers a non-null callback with 0,
 * so getters such as getContent hand back no data.
 */
public class LynxUIMarkdown extends LynxUI<View> {
  public LynxUIMarkdown(LynxContext context) {
    super(context);
  }

  public void getContent(ReadableMap params, Callback callback) {
    record("getContent", params, callback);
  }

  public void pauseAnimation(ReadableMap params, Callback callback) {
    record("pauseAnimation", params, callback);
  }

  public void resumeAnimation(ReadableMap params, Callback callback) {
    record("resumeAnimation", params, callback);
  }

  public void clearStatus(ReadableMap params, Callback callback) {
    record("clearStatus", params, callback);
  }

  public void getTextBoundingRect(ReadableMap params, Callback callback) {
    record("getTextBoundingRect", params, callback);
  }

  public void setTextSelection(ReadableMap params, Callback callback) {
    record("setTextSelection", params, callback);
  }

  public void getSelectedText(ReadableMap params, Callback callback) {
    record("getSelectedText", params, callback);
  }

  public void getParseResult(ReadableMap params, Callback callback) {
    record("getParseResult", params, callback);
  }

  public void getImages(ReadableMap params, Callback callback) {
    record("getImages", params, callback);
  }
}
