package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.viewpager.LynxUIViewPager

/**
 * Binds the "viewpager" tag to this class, with isCreateAsync set to true.
 */
@LynxBehavior(
    tagName = ["viewpager"],
    isCreateAsync = true,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIViewPagerAutoRegistry(context: LynxContext) : LynxUIViewPager(context) {
}
