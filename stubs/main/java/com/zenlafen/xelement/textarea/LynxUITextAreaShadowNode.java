/* Stand-in for the element library's text area layout node (the element library is not in this repo). */
package com.zenlafen.xelement.textarea;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class LynxUITextAreaShadowNode extends ShadowNode {}
