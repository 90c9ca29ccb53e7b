package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.refresh.LynxUIRefreshShadowNode

/**
 * Shadow node of the "refresh" tag, made by its behavior's createShadowNode.
 */
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIRefreshShadowNodeAutoRegistry : LynxUIRefreshShadowNode() {
}
