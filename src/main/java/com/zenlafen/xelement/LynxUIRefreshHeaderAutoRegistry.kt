/*
 * Registers the "refresh-header" tag for a LynxUIRefreshHeader subclass that adds nothing, with
 * isCreateAsync set to false in the annotation.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.refresh.LynxUIRefreshHeader

@LynxBehavior(
    tagName = ["refresh-header"],
    isCreateAsync = false,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIRefreshHeaderAutoRegistry(context: LynxContext) : LynxUIRefreshHeader(context) {
}
