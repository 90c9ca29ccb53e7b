package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.overlay.LynxUIOverlayShadowNode

/**
 * Shadow node of the "overlay" tag, made by its behavior's createShadowNode.
 */
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIOverlayShadowNodeAutoRegistry : LynxUIOverlayShadowNode() {
}
