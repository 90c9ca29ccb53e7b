/*
 * Registers the "refresh" tag for a LynxUIRefresh subclass with an empty body, with isCreateAsync
 * set to false in the annotation.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.refresh.LynxUIRefresh

@LynxBehavior(
    tagName = ["refresh"],
    isCreateAsync = false,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIRefreshAutoRegistry(context: LynxContext) : LynxUIRefresh(context) {
}
