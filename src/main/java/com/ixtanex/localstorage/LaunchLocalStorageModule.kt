package com.ixtanex.localstorage

import android.content.Context
import android.util.Log
import com.ixtanex.types.storage.KeyValuePersister
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.jsbridge.Promise
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.LynxContext
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Lynx NativeModule exposing a `KeyValuePersister` backed by a device file.
 *
 * Concurrency contract: every mutating call runs on [executor] and the entries
 * are mutated only there, so the (single-threaded) [LocalStorageStore] is never
 * touched from two threads at once. Reads run on the same executor so they
 * serialise after any pending writes, which keeps read-after-write coherent.
 */
class LaunchLocalStorageModule(context: Context) : LynxModule(context) {

    /**
     * Unwraps a LynxContext to the context it carries; any other context is used as is. filesDir
     * is resolved from this value.
     */
    private val appContext: Context =
        (mContext as? LynxContext)?.context ?: mContext

    /**
     * Lazy, so the file is first read by whichever call touches the store first. Every such call
     * runs inside executor.execute, so that read happens on the executor thread. Instances over the
     * same file share its one store, so none rewrites the file from a stale map.
     */
    private val store: KeyValuePersister by lazy {
        stores.getOrPut(storageFile()) { LocalStorageStore(storageFile()) }
    }

    private fun storageFile(): File = File(appContext.filesDir, FILE_NAME)

    @LynxMethod
    fun getItem(key: String, promise: Promise) {
        executor.execute {
            // Resolves null for a missing key. Any thrown error rejects with its message, or with
            // the fixed text when the message is null.
            runCatching { store.getItem(key) }
                .onSuccess { promise.resolve(it) }
                .onFailure { promise.reject(it.message ?: "local-storage: getItem failed") }
        }
    }

    /**
     * No promise here, so a failed write is only logged and JS cannot observe it. The store
     * updates its map before writing the file, so reads still see the new value after a failed
     * persist.
     */
    @LynxMethod
    fun setItem(key: String, value: String) {
        executor.execute {
            try {
                store.setItem(key, value)
            } catch (t: Throwable) {
                Log.e(TAG, "setItem: ${t.message}")
            }
        }
    }

    @LynxMethod
    fun removeItem(key: String) {
        executor.execute {
            try {
                store.removeItem(key)
            } catch (t: Throwable) {
                Log.e(TAG, "removeItem: ${t.message}")
            }
        }
    }

    @LynxMethod
    fun clear() {
        executor.execute {
            try {
                store.clear()
            } catch (t: Throwable) {
                Log.e(TAG, "clear: ${t.message}")
            }
        }
    }

    companion object {
        const val NAME = "LaunchLocalStorage"

        /** File name under `filesDir`. */
        private const val FILE_NAME = "local-storage.json"

        private const val TAG = "LaunchLocalStorageModule"

        /** All store access is confined to this single-threaded executor — no locks. */
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        /** One store per file, touched only on [executor]. */
        private val stores = HashMap<File, KeyValuePersister>()

        fun register() {
            Log.d(TAG, "register: registering native module '$NAME'")
            // Registers by class, so the Lynx runtime creates the instances. They all share one
            // executor and one store for the file.
            LynxEnv.inst().registerModule(NAME, LaunchLocalStorageModule::class.java)
        }
    }
}
