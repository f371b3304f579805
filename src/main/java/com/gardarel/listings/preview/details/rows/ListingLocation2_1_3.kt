/*
 * Holds an internal value set to a lambda that does nothing.
 */
package com.gardarel.listings.preview.details.rows

internal val ListingLocation2_1_3 = {}
