/*
 * Forwards a click to the host activity's back press.
 */
package com.gardarel.rentals.offboarding

internal class BackPressLambda(private val fragment: RenterOffBoardingFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
