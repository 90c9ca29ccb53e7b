package com.ixtanex.localstorage

import com.ixtanex.types.storage.KeyValuePersister
import java.io.File
import java.io.IOException
import org.json.JSONException

/**
 * The Android [KeyValuePersister]: an insertion-ordered map persisted to a
 * single file via the [LocalStorageCodec] JSON format.
 *
 * NOT thread-safe by design — synchronisation is the caller's job. The module
 * serialises every mutating call onto a single-threaded executor, which
 * removes any need for locks here.
 */
class LocalStorageStore(private val file: File) : KeyValuePersister {

    /** Insertion-ordered so a persisted file round-trips with stable key order. */
    private val entries = LinkedHashMap<String, String>()

    /**
     * Reads the file synchronously during construction. A missing, unreadable, blank or
     * undecodable file leaves the map empty instead of throwing.
     */
    init {
        load()
    }

    override fun getItem(key: String): String? = entries[key]

    @Throws(IOException::class, JSONException::class)
    override fun setItem(key: String, value: String) {
        // The map changes before the write. If persist throws, memory keeps the change and the
        // file does not.
        entries[key] = value
        persist()
    }

    @Throws(IOException::class, JSONException::class)
    override fun removeItem(key: String) {
        entries.remove(key)
        persist()
    }

    @Throws(IOException::class, JSONException::class)
    override fun clear() {
        entries.clear()
        persist()
    }

    /** Number of stored keys. */
    fun size(): Int = entries.size

    private fun load() {
        if (!file.exists()) return
        val text = runCatching { file.readText(Charsets.UTF_8) }.getOrElse { return }
        if (text.isBlank()) return
        // decode runs before putAll, so a decode failure adds no entries at all.
        runCatching { entries.putAll(LocalStorageCodec.decode(text)) }
            .onFailure {
                // Corrupt file — start fresh rather than crash the host app.
            }
    }

    @Throws(IOException::class, JSONException::class)
    private fun persist() {
        // The mkdirs result is ignored. If the directory still cannot be made, writeText throws
        // IOException.
        file.parentFile?.mkdirs()
        // Rewrites the whole map on every mutation, so write cost grows with the number of keys.
        file.writeText(LocalStorageCodec.encode(entries), Charsets.UTF_8)
    }
}
