/*
 * Plays a haptic pattern on the activity's root view for each inquiry event kind: a clock tick for
 * ACCEPT and a long press for CANCEL.
 */
package com.gardarel.listings.questionnaire

import android.view.HapticFeedbackConstants

class HapticFeedbackHandler(private val activity: ListingQuestionnaireActivity) : (InquiryEvent.Kind) -> Unit {

    override fun invoke(it: InquiryEvent.Kind) {
        val feedbackType = when (it) {
            InquiryEvent.Kind.ACCEPT -> HapticFeedbackConstants.CLOCK_TICK
            InquiryEvent.Kind.CANCEL -> HapticFeedbackConstants.LONG_PRESS
        }
        activity.binding.rootView.performHapticFeedback(feedbackType)
    }
}
