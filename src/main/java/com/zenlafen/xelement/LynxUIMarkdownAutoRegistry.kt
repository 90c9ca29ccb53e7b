package com.zenlafen.xelement

import com.zenlafen.tasm.behavior.LynxBehavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxGeneratorName
import com.zenlafen.xelement.markdown.LynxUIMarkdown

/**
 * This class is a proxy for LynxUIMarkdown, registered under the "markdown" tag.
 */

@LynxBehavior(tagName = ["markdown"], isCreateAsync  = true)
@LynxGeneratorName(packageName = "com.zenlafen.xelement")
class LynxUIMarkdownAutoRegistry(context: LynxContext) : LynxUIMarkdown(context)
