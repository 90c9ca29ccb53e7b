/*
 * Returns a new one-entry list that maps blur-view to LynxUIBlurView, built through
 * createUIWithParams so the caller's param object reaches its constructor. The xelement list maps
 * the same tag to a different class.
 */
package com.zenlafen.xelement.blur;

import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

public class BehaviorGenerator {
  public static List<Behavior> getBehaviors() {
    List<Behavior> behaviors = new ArrayList<Behavior>();
    behaviors.add(
        new Behavior("blur-view", false, false, false) {
          public LynxUI createUIWithParams(LynxContext context, Object param) {
            return new LynxUIBlurView<>(context, param);
          }
        }
    );

    return behaviors;
  }
}
