package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.video.LynxUIVideo

/**
 * Binds the "video" tag to this class, with isCreateAsync set to false.
 */
@LynxBehavior(
    tagName = ["video"],
    isCreateAsync = false,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIVideoAutoRegistry(context: LynxContext) : LynxUIVideo(context) {
}
