/*
 * Wraps the activity's onBackPressed as a plain function for click handlers.
 */
package com.gardarel.rentals.inquiry

internal class BackPressHandler(
    private val activity: RenterInquiryActivity
) : () -> Unit {

    override fun invoke() = activity.onBackPressed()
}
