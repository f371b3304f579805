/*
 * Every create call returns a new VideoListViewModel built from the host activity's user and
 * listing repositories, cast to the requested type.
 */
package app.garrevik

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.profile.garrevik.videolist.HostEductionActivity
import com.gardarel.profile.garrevik.videolist.VideoListViewModel

internal class HostEductionViewModelFactory(private val activity: HostEductionActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T = VideoListViewModel(activity.userRepository, activity.listingRepository) as T
}
