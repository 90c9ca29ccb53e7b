/*
 * Stand-in for the UI engine's process-wide environment (the engine is not in this repo): the
 * registered native modules and element behaviours that every view uses.
 */
package com.zenlafen.tasm;

import com.zenlafen.jsbridge.LynxModule;
import com.zenlafen.tasm.behavior.Behavior;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LynxEnv {
  private static final LynxEnv INSTANCE = new LynxEnv();

  private final Map<String, Class<? extends LynxModule>> modules =
      Collections.synchronizedMap(new LinkedHashMap<>());
  private final Map<String, Behavior> behaviors = Collections.synchronizedMap(new LinkedHashMap<>());

  public static LynxEnv inst() {
    return INSTANCE;
  }

  public void registerModule(String name, Class<? extends LynxModule> module) {
    modules.put(name, module);
  }

  /** A later behaviour for a tag replaces an earlier one. */
  public void addBehaviors(List<Behavior> list) {
    for (Behavior behavior : list) behaviors.put(behavior.getName(), behavior);
  }

  public Map<String, Class<? extends LynxModule>> getModules() {
    return modules;
  }

  public Map<String, Behavior> getBehaviors() {
    return behaviors;
  }

  public boolean isLynxDebugEnabled() {
    return false;
  }

  public boolean isDevtoolEnabled() {
    return false;
  }

  public boolean isDebugModeEnabled() {
    return false;
  }
}
