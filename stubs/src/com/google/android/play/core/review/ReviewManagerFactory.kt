// Stand-in for the entry of Play's in-app review library (com.google.android.play:core), whose own manager asks the
// Play Store app, which can't be had here. It hands out the library's own FakeReviewManager: the review flow is
// granted and completes at once, showing nothing.
package com.google.android.play.core.review

import android.content.Context
import com.google.android.play.core.review.testing.FakeReviewManager

class ReviewManagerFactory {
    companion object {
        @JvmStatic
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}
