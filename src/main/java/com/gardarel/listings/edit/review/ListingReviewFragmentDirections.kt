/*
 * Exposes the navigation action from this screen to the deactivation screen; it takes no
 * arguments, and the class cannot be instantiated.
 */
package com.gardarel.listings.edit.review

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class ListingReviewFragmentDirections private constructor() {
    companion object {
        fun actionListingReviewFragmentToDeactivateListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_listingReviewFragment_to_deactivateListingFragment)
    }
}
