/*
 * Stand-in for the UI engine's UI base (the engine is not in this repo). It renders nothing: each
 * UI method records its name and params and answers the callback with success (0), and each
 * property set is recorded.
 */
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.LynxContext;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LynxBaseUI {
  protected final LynxContext mContext;
  public final List<Object[]> calls = new ArrayList<>();
  public final Map<String, Object> props = new LinkedHashMap<>();

  public LynxBaseUI(LynxContext context) {
    mContext = context;
  }

  /** Records a call that reached [method]; a non-null callback is answered with success. */
  protected void record(String method, ReadableMap params, Callback callback) {
    calls.add(new Object[] {method, params, callback});
    if (callback != null) callback.invoke(0);
  }

  public void takeScreenshot(ReadableMap params, Callback callback) {
    record("takeScreenshot", params, callback);
  }

  public void boundingClientRect(ReadableMap params, Callback callback) {
    record("boundingClientRect", params, callback);
  }

  public void requestUIInfo(ReadableMap params, Callback callback) {
    record("requestUIInfo", params, callback);
  }

  public void scrollIntoView(ReadableMap params, Callback callback) {
    record("scrollIntoView", params, callback);
  }

  public void requestAccessibilityFocus(ReadableMap params, Callback callback) {
    record("requestAccessibilityFocus", params, callback);
  }

  public void fetchAccessibilityTargets(ReadableMap params, Callback callback) {
    record("fetchAccessibilityTargets", params, callback);
  }

  public void innerText(ReadableMap params, Callback callback) {
    record("innerText", params, callback);
  }
}
