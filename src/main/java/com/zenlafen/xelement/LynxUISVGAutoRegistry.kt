/*
 * Registers one LynxUISVG subclass under both the "svg" and "x-svg" tags, so either tag yields the
 * same class, with isCreateAsync set to false.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.svg.LynxUISVG

@LynxBehavior(
    tagName = ["svg", "x-svg"],
    isCreateAsync = false,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUISVGAutoRegistry(context: LynxContext) : LynxUISVG(context) {
}
