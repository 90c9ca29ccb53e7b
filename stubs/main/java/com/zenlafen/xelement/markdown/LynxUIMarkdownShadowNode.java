/* Stand-in for the element library's markdown layout node (the element library is not in this repo). */
package com.zenlafen.xelement.markdown;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class LynxUIMarkdownShadowNode extends ShadowNode {}
