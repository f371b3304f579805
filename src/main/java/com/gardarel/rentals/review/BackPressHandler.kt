/*
 * A callable with no arguments that hands a press of Back to the hosting activity.
 */
package com.gardarel.rentals.review

class BackPressHandler(val fragment: ElreTiaFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
