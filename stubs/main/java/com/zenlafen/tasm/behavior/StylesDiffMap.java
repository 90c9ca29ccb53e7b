/* Stand-in for the UI engine's map of changed properties (the engine is not in this repo). */
package com.zenlafen.tasm.behavior;

import java.util.Map;

public class StylesDiffMap {
  private final Map<String, Object> values;

  public StylesDiffMap(Map<String, Object> values) {
    this.values = values;
  }

  public Object get(String key) {
    return values.get(key);
  }
}
