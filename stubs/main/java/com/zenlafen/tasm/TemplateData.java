/* Stand-in for the UI engine's initial template data (the engine is not in this repo). */
package com.zenlafen.tasm;

import java.util.HashMap;
import java.util.Map;

public final class TemplateData {
  private final Map<String, Object> values;

  private TemplateData(Map<String, Object> values) {
    this.values = values;
  }

  public static TemplateData fromMap(Map<String, Object> map) {
    return new TemplateData(new HashMap<>(map));
  }
}
