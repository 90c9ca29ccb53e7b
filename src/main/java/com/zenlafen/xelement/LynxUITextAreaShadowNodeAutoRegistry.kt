package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.textarea.LynxUITextAreaShadowNode

/**
 * This class is a proxy for LynxUITextAreaShadowNode, the shadow node of the "textarea" tag.
 */

@LynxGeneratorName(packageName = "com.zenlafen.xelement")
class LynxUITextAreaShadowNodeAutoRegistry : LynxUITextAreaShadowNode()
