/* Stand-in for the UI engine's element registration annotation (the engine is not in this repo). */
package com.zenlafen.tasm.behavior;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface LynxBehavior {
  String[] tagName();

  boolean isCreateAsync() default false;
}
