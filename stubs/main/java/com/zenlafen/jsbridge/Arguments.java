/* Stand-in for the UI engine's bridge map factory (the engine is not in this repo). */
package com.zenlafen.jsbridge;

import com.zenlafen.react.bridge.WritableMap;
import java.util.HashMap;

public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new MapImpl();
  }

  private static final class MapImpl extends HashMap<String, Object> implements WritableMap {
    @Override public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }

    @Override public String getString(String key) { return (String) get(key); }

    @Override public void putBoolean(String key, boolean value) { put(key, value); }

    @Override public void putString(String key, String value) { put(key, value); }
  }
}
