/*
 * Builds the list of element behaviors for this package, where each entry ties a tag name to
 * anonymous overrides that construct the matching UI object and, for five tags, a shadow node. A
 * caller gets the list from getBehaviors and then, through these overrides, gets a new instance
 * per call to createUI, createUIWithParams or createShadowNode. The webview and animax-view
 * entries override only createUIWithParams, so they pass the caller's params object through to
 * their constructors. Every other entry overrides createUI.
 */
package com.zenlafen.xelement;

import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

public class BehaviorGenerator {
  /**
   * Returns a fresh ArrayList of 19 entries on every call, so a caller may add to it or reorder it
   * without affecting other callers. Entries keep the order in which they are added below.
   */
  public static List<Behavior> getBehaviors() {
    List<Behavior> behaviors = new ArrayList<Behavior>();
    // The four arguments after the tag name are passed as written. Across this list the first and
    // third are always false, and only the second varies: it is true for the scroll-coordinator
    // tags, the viewpager tags and markdown.
    behaviors.add(
        new Behavior("scroll-coordinator-slot-drag", false, true, false) {
          // Builds a new LynxUIScrollCoordinatorSlotDragAutoRegistry bound to the given context
          // each time it is called, and caches nothing.
          public LynxUI createUI(LynxContext context) {
            return new LynxUIScrollCoordinatorSlotDragAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("svg", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUISVGAutoRegistry(context);
          }
        }
    );
    // x-svg is a second tag for the same LynxUISVGAutoRegistry class, so both tags produce the
    // same UI type and neither supplies a shadow node.
    behaviors.add(
        new Behavior("x-svg", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUISVGAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("viewpager-item", false, true, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIViewPagerItemAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("scroll-coordinator-toolbar", false, true, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIScrollCoordinatorToolbarAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("refresh", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIRefreshAutoRegistry(context);
          }

          // Overriding createShadowNode gives refresh its own shadow node alongside its UI. In
          // this list only refresh, textarea, overlay, markdown and input do so.
          public ShadowNode createShadowNode() {
            return new LynxUIRefreshShadowNodeAutoRegistry();
          }
        }
    );
    behaviors.add(
        new Behavior("textarea", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUITextAreaAutoRegistry(context);
          }

          public ShadowNode createShadowNode() {
            return new LynxUITextAreaShadowNodeAutoRegistry();
          }
        }
    );
    behaviors.add(
        new Behavior("scroll-coordinator-slot", false, true, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIScrollCoordinatorSlotAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("webview", false, false, false) {
          // This is the only factory override for webview, so the params object reaches the
          // two-argument LynxUIWebViewAutoRegistry constructor unchanged. The single-argument
          // constructor is not used from this list.
          public LynxUI createUIWithParams(LynxContext context, Object params) {
            return new LynxUIWebViewAutoRegistry(context, params);
          }
        }
    );
    behaviors.add(
        new Behavior("scroll-coordinator", false, true, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIScrollCoordinatorAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("overlay", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIOverlayAutoRegistry(context);
          }

          public ShadowNode createShadowNode() {
            return new LynxUIOverlayShadowNodeAutoRegistry();
          }
        }
    );
    behaviors.add(
        new Behavior("viewpager", false, true, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIViewPagerAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("scroll-coordinator-header", false, true, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIScrollCoordinatorHeaderAutoRegistry(context);
          }
        }
    );
    // "blur-view" is also registered in com.zenlafen.xelement.blur.BehaviorGenerator, which builds
    // LynxUIBlurView through createUIWithParams. The two lists give this tag different factories.
    behaviors.add(
        new Behavior("blur-view", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIBlurViewAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("animax-view", false, false, false) {
          // As with webview, animax-view receives its params through createUIWithParams and the
          // two-argument constructor.
          public LynxUI createUIWithParams(LynxContext context, Object params) {
            return new LynxUIAnimaXAutoRegistry(context, params);
          }
        }
    );
    behaviors.add(
        new Behavior("refresh-header", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIRefreshHeaderAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("video", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIVideoAutoRegistry(context);
          }
        }
    );
    behaviors.add(
        new Behavior("markdown", false, true, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIMarkdownAutoRegistry(context);
          }

          public ShadowNode createShadowNode() {
            return new LynxUIMarkdownShadowNodeAutoRegistry();
          }
        }
    );
    behaviors.add(
        new Behavior("input", false, false, false) {
          public LynxUI createUI(LynxContext context) {
            return new LynxUIInputAutoRegistry(context);
          }

          public ShadowNode createShadowNode() {
            return new LynxUIInputShadowNodeAutoRegistry();
          }
        }
    );

    return behaviors;
  }
}
