/* Stand-in for the UI engine's element behaviour: a tag and the factories of its UI and shadow node (the engine is not in this repo). */
package com.zenlafen.tasm.behavior;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public abstract class Behavior {
  private final String name;

  public Behavior(String name, boolean flatten, boolean createAsync, boolean supportsAsync) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public LynxUI createUI(LynxContext context) {
    return null;
  }

  public LynxUI createUIWithParams(LynxContext context, Object params) {
    return createUI(context);
  }

  public ShadowNode createShadowNode() {
    return null;
  }
}
