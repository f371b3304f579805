/*
 * Maps each video-list action to an effect on the host activity: opening the help or terms page,
 * signing out, finishing, or starting the video player. An action that matches no branch does
 * nothing.
 */
package com.gardarel.profile.garrevik.videolist

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.garrevik.clearNotificationsAndExit
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity
import kotlinx.coroutines.launch

class VideoListEventHandler(private val activity: HostEductionActivity) : (VideoListViewModel.VideoListAction) -> Unit {
    override fun invoke(event: VideoListViewModel.VideoListAction) {
        when {
            event == VideoListViewModel.VideoListAction.LaunchSupportEvent -> {
                activity.appCoordinator.openWebPage(activity, activity.neighborUrlHelper.helpCenterUrl(), false, true)
            }
            event == VideoListViewModel.VideoListAction.LogoutEvent -> {
                // Runs in the activity's lifecycle scope, so the work is cancelled if the activity
                // is destroyed first.
                activity.lifecycleScope.launch { activity.clearNotificationsAndExit() }
            }
            event is VideoListViewModel.VideoListAction.LaunchVideoEvent -> {
                activity.videoListState = event
                val intent = Intent(activity, EducationVideoActivity::class.java)
                // putParcelableArrayListExtra takes an ArrayList, so the event's List is copied
                // into one.
                intent.putParcelableArrayListExtra("videos", ArrayList(event.videos))
                intent.putExtra("videoIndex", event.videoIndex)
                intent.putExtra("isForceView", event.forceView)
                // Started through the activity's result launcher rather than startActivity, with
                // no launch options.
                activity.videoLauncher.launch(intent, null)
            }
            event == VideoListViewModel.VideoListAction.FinishedEducationEvent -> {
                activity.appCoordinator.openTermsPage(activity, true)
            }
            event == VideoListViewModel.VideoListAction.GoBackEvent -> {
                activity.finish()
            }
        }
    }
}
