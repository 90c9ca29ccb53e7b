package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.input.LynxUIInputShadowNode

/**
 * This class is a proxy for LynxUIInputShadowNode, the shadow node of the "input" tag.
 */

@LynxGeneratorName(packageName = "com.zenlafen.xelement")
class LynxUIInputShadowNodeAutoRegistry : LynxUIInputShadowNode()
