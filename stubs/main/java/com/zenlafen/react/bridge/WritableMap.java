/* Stand-in for the UI engine's writable bridge map (the engine is not in this repo). */
package com.zenlafen.react.bridge;

public interface WritableMap extends ReadableMap {
  void putBoolean(String key, boolean value);

  void putString(String key, String value);
}
