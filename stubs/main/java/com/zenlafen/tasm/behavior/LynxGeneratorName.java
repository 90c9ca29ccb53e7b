/* Stand-in for the UI engine's generator package annotation (the engine is not in this repo). */
package com.zenlafen.tasm.behavior;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface LynxGeneratorName {
  String packageName();
}
