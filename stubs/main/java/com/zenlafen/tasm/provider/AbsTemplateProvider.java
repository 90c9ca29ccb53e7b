/* Stand-in for the UI engine's template provider type: the engine asks it for a bundle's bytes (the engine is not in this repo). */
package com.zenlafen.tasm.provider;

public abstract class AbsTemplateProvider {
  public abstract void loadTemplate(String url, ResourceCallback callback);
}
