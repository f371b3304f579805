/*
 * Builds the EducationVideoViewModel from the activity's launch intent: the video list, the
 * starting index and the force-view flag. It adds the activity's resources, store, user repository
 * and logger. Missing extras default to an empty list, index 0 and false. Whatever class is
 * requested, it returns this view model cast to T.
 */
package app.education.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.models.OnboardingVideo
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity

class ViewModelFactory(private val activity: EducationVideoActivity): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val videoList = activity.intent.getParcelableArrayListExtra<OnboardingVideo>("videos")?.toList().orEmpty()
        val listPosition = activity.intent.getIntExtra("videoIndex", 0)
        val isForceView = activity.intent.getBooleanExtra("isForceView", false)
        val resources = activity.resources
        return EducationVideoViewModel(videoList, listPosition, isForceView, resources, activity.store, activity.userRepository, activity.logger) as T
    }
}
