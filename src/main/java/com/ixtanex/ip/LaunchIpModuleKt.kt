@file:JvmName("LaunchIpModuleKt")

package com.ixtanex.ip

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// findBosonDevice does blocking network I/O, so it runs on its own thread.
internal val executor: ExecutorService = Executors.newSingleThreadExecutor()
