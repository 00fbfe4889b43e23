/*
 * Annotation choosing a view cache implementation, a hash map unless given.
 */
package app.view.cache

import kotlinx.android.extensions.CacheImplementation

annotation class ViewCache(
    val cache: CacheImplementation = CacheImplementation.HASH_MAP
)
