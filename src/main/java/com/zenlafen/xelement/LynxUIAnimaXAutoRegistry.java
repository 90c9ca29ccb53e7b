/*
 * Binds the animax-view tag to UIAnimaX. Both constructors only forward to the superclass, and the
 * two-argument one receives the params that BehaviorGenerator passes from createUIWithParams.
 */
package com.zenlafen.xelement;

import com.zenlafen.animax.UIAnimaX;
import com.zenlafen.tasm.behavior.LynxBehavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.LynxGeneratorName;

@LynxBehavior(tagName = "animax-view", isCreateAsync = false)
@LynxGeneratorName(packageName = "com.zenlafen.xelement")
public class LynxUIAnimaXAutoRegistry extends UIAnimaX {
  public LynxUIAnimaXAutoRegistry(LynxContext context) {
    super(context);
  }

  public LynxUIAnimaXAutoRegistry(LynxContext context, Object params) {
    super(context, params);
  }
}
