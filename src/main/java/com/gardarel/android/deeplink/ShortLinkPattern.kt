/*
 * Closed set of short-link routes, each a path template with query keys defaulting to empty.
 */
package com.gardarel.android.deeplink

sealed class ShortLinkPattern(
    val expectedPathPattern: String,
    val requiredQueryParamKeys: Set<String> = emptySet()
) {
    object ShortenGeneric : ShortLinkPattern("/{shortId}")

    object ShortenListing : ShortLinkPattern("/l/{listingId}")
}
