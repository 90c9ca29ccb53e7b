package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.scroll.coordinator.childitem.LynxUIScrollCoordinatorToolbar

/**
 * Binds the "scroll-coordinator-toolbar" tag to this class, with isCreateAsync set to true like
 * the other scroll-coordinator tags.
 */
@LynxBehavior(
    tagName = ["scroll-coordinator-toolbar"],
    isCreateAsync = true,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIScrollCoordinatorToolbarAutoRegistry(context: LynxContext) :
    LynxUIScrollCoordinatorToolbar(context) {
}
