/* Stand-in for the UI engine's layout node (the engine is not in this repo); records the properties set on it. */
package com.zenlafen.tasm.behavior.shadow;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShadowNode {
  public final Map<String, Object> props = new LinkedHashMap<>();
}
