/*
 * Builds the public profile view model from the activity's intent and repositories, taking the
 * user id from either a view deep link or an intent extra.
 */
package app.profile

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.profile.publicview.PublicProfileActivity
import com.gardarel.profile.publicview.PublicProfileViewModel

class PublicProfileViewModelFactory(private val activity: PublicProfileActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // Deep links carry the user id as the last path segment.
        val userId = when {
            // For ACTION_VIEW, a link ending in /42 gives 42. A missing URI or a non-numeric last
            // segment gives null, which the elvis operator turns into -1. Otherwise a missing
            // USER_ID extra also gives -1.
            Intent.ACTION_VIEW == activity.intent.action -> {
                activity
                    .intent
                    .data
                    ?.lastPathSegment
                    ?.toIntOrNull()
            }
            else -> activity
                .intent
                .getIntExtra("USER_ID", -1)
        } ?: -1

        // The requested class is not checked; the result is cast to T.
        return PublicProfileViewModel(
            userId,
            activity.store,
            activity.resources,
            activity.userRepository,
            activity.listingRepository,
            activity.reviewRepository,
            activity.reservationRepository,
            activity.messageUseCase,
            activity.remoteConfigRepository,
            activity.listingResultCardHelper
        ) as T
    }
}
