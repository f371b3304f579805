/*
 * Wraps one onboarding video as a composable function object that draws its thumbnail when a
 * Composer invokes it.
 */
package app.garrevik

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gardarel.models.OnboardingVideo
import com.gardarel.profile.garrevik.videolist.VideoThumbnail

// Recomposes the video thumbnail with the updated change flags.
internal class GarreVikVideoItemContent(
    private val video: OnboardingVideo,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored; the stored flags get their lowest bit set first.
        VideoThumbnail(video, composer, updateChangedFlags(changed or 1))
    }
}
