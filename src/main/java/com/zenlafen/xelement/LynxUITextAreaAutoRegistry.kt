package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.textarea.LynxUITextArea

/**
 * This class is a proxy for LynxUITextArea, registered under the "textarea" tag.
 */

@LynxBehavior(tagName = ["textarea"], isCreateAsync = false)
@LynxGeneratorName(packageName = "com.zenlafen.xelement")
class LynxUITextAreaAutoRegistry(context: LynxContext) : LynxUITextArea(context)
