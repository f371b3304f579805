/*
 * Package-level constants: a tag string and a default session duration value.
 */
package io.coroutines.cache.core

const val TAG = "CoroutinesCache"

const val DEFAULT_SESSION_DURATION = 10
