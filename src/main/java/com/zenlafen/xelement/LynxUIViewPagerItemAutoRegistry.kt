package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.viewpager.LynxUIViewPagerItem

/**
 * Binds the "viewpager-item" tag to this class, with isCreateAsync set to true like its viewpager
 * parent tag.
 */
@LynxBehavior(
    tagName = ["viewpager-item"],
    isCreateAsync = true,
)
@LynxGeneratorName(packageName =
    "com.zenlafen.xelement",
)
public open class LynxUIViewPagerItemAutoRegistry(context: LynxContext) :
    LynxUIViewPagerItem(context) {
}
