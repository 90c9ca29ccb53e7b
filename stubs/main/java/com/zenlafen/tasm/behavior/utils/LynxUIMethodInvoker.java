/* Stand-in for the UI engine's UI method dispatch type (the engine is not in this repo). */
package com.zenlafen.tasm.behavior.utils;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;

public interface LynxUIMethodInvoker<T> {
  void invoke(T ui, String method, ReadableMap params, Callback callback);
}
