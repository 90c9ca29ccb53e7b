/*
 * Registers the "scroll-coordinator-header" tag for a LynxUIScrollCoordinatorHeader subclass that
 * adds no members, with isCreateAsync set to true, matching the other scroll-coordinator tags.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.scroll.coordinator.childitem.LynxUIScrollCoordinatorHeader

@LynxBehavior(
    tagName = ["scroll-coordinator-header"],
    isCreateAsync = true,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIScrollCoordinatorHeaderAutoRegistry(context: LynxContext) :
    LynxUIScrollCoordinatorHeader(context) {
}
