/* Stand-in for the element library's pull-to-refresh layout node (the element library is not in this repo). */
package com.zenlafen.xelement.refresh;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class LynxUIRefreshShadowNode extends ShadowNode {}
