/*
 * Supplies the argument-free navigation action to review details as ActionOnlyNavDirections; the
 * private constructor leaves the companion function as the only entry point.
 */
package com.gardarel.listings.preview.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class ListingDetailFragmentDirections private constructor() {

    companion object {
        fun actionListingDetailToReviewDetails(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_listingDetail_to_reviewDetails)
        }
    }
}
