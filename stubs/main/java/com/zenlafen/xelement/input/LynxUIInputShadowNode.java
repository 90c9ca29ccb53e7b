/* Stand-in for the element library's input layout node (the element library is not in this repo). */
package com.zenlafen.xelement.input;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class LynxUIInputShadowNode extends ShadowNode {}
