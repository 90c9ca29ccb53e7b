/* Stand-in for the element library's overlay layout node (the element library is not in this repo). */
package com.zenlafen.xelement.overlay;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class LynxUIOverlayShadowNode extends ShadowNode {}
