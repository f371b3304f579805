/*
 * Holds one factory that returns argument-free NavDirections for the bio step's action to the
 * verification step; the class itself cannot be instantiated.
 */
package com.gardarel.listings.questionnaire.bio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.gardarel.listings.R

class LQPBioFragmentDirections private constructor() {
    companion object {
        fun actionLQPBioFragmentToLQPVerificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_LQPBioFragment_to_LQPVerificationFragment)
    }
}
