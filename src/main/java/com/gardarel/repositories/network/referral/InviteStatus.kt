/*
 * Maps each invite stage to its wire string; ListingFulfilled uses "Listing_fulfilled".
 */
package com.gardarel.repositories.network.referral

enum class InviteStatus(val status: String) {
    Sent("Sent"),
    Registered("Registered"),
    Listed("Listed"),
    ListingFulfilled("Listing_fulfilled"),
    None("None")
}
