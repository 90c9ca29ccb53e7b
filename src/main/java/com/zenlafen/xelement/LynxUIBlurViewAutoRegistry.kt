/*
 * Declares the element for the blur-view tag as a LynxUIBlurView over BlurView, with isCreateAsync
 * set to false in its behavior annotation.
 */
package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.blur.BlurView
import com.zenlafen.xelement.blur.LynxUIBlurView

@LynxBehavior(tagName = ["blur-view"], isCreateAsync = false)
@LynxGeneratorName(packageName = "com.zenlafen.xelement")
class LynxUIBlurViewAutoRegistry(context: LynxContext) : LynxUIBlurView<BlurView>(context)
