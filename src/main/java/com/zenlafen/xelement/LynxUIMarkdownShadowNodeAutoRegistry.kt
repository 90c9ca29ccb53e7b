package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.markdown.LynxUIMarkdownShadowNode

/**
 * This class is a proxy for LynxUIMarkdownShadowNode, the shadow node of the "markdown" tag.
 */

@LynxGeneratorName(packageName = "com.zenlafen.xelement")
class LynxUIMarkdownShadowNodeAutoRegistry : LynxUIMarkdownShadowNode()
