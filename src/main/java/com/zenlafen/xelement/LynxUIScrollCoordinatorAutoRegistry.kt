/*
 * Registers the "scroll-coordinator" tag for a LynxUIScrollCoordinator subclass with an empty
 * body; its annotation sets isCreateAsync to true, unlike the overlay, refresh and svg tags.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.scroll.coordinator.LynxUIScrollCoordinator

@LynxBehavior(
    tagName = ["scroll-coordinator"],
    isCreateAsync = true,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIScrollCoordinatorAutoRegistry(context: LynxContext) :
    LynxUIScrollCoordinator(context) {
}
