package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.input.LynxUIInput

/**
 * This class is a proxy for LynxUIInput, registered under the "input" tag.
 */

@LynxBehavior(tagName = ["input"], isCreateAsync  = false)
@LynxGeneratorName(packageName = "com.zenlafen.xelement")
class LynxUIInputAutoRegistry(context: LynxContext) : LynxUIInput(context)
