/*
 * Exposes KeyValuePersister under a second name usable only inside this module.
 */
package com.ixtanex.types.storage

internal typealias ExpoStorageKeyValuePersister = KeyValuePersister
