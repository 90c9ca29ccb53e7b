/*
 * Registers the "overlay" tag for a LynxUIOverlay subclass that adds no members, with
 * isCreateAsync set to false in its LynxBehavior annotation.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.overlay.LynxUIOverlay

@LynxBehavior(
    tagName = ["overlay"],
    isCreateAsync = false,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIOverlayAutoRegistry(context: LynxContext) : LynxUIOverlay(context) {
}
