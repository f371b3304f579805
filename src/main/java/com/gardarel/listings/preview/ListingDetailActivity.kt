/*
 * Shared constants: two intent extra keys and a renter login code.
 */
package com.gardarel.listings.preview

const val EXTRA_LISTING_ID = "LISTING_ID"
const val EXTRA_LISTING_POSITION = "listing_position"

const val RENTER_LOGIN_FOR_MESSAGE = 23
