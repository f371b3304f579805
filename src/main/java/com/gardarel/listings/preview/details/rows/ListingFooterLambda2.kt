/*
 * Second singleton no-argument function; calling invoke likewise has no effect.
 */
package com.gardarel.listings.preview.details.rows

internal object `ListingFooterLambda2` : Function0<Unit> {
    override fun invoke() {

    }
}
