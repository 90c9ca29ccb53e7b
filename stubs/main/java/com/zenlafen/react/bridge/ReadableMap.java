/* Stand-in for the UI engine's read-only bridge map (the engine is not in this repo). */
package com.zenlafen.react.bridge;

public interface ReadableMap {
  boolean getBoolean(String key);

  String getString(String key);
}
