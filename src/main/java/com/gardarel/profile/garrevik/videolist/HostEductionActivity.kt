/*
 * Shows the video list screen in Compose and reacts to its view model. The view model emits events
 * that VideoListEventHandler receives. Videos are started through videoLauncher, whose results go
 * to VideoResultCallback. A viewed event is logged on each resume.
 */
package com.gardarel.profile.garrevik.videolist

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import app.garrevik.HostEductionViewModelFactory
import app.garrevik.VideoResultCallback
import io.GarreVikViewedEvent
import app.analytics.Logger
import app.links.UrlBuilder
import dagger.android.AndroidInjection
import app.navigation4.Navigator
import app.navigation4.SessionManager
import com.gardarel.appresources.AppTheme

class HostEductionActivity : AppCompatActivity() {

    /**
     * None of these lateinit fields is set in this class; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listingRepository: ListingRepository

    lateinit var userRepository: UserRepository

    lateinit var logger: Logger

    var videoListState: VideoListViewModel.VideoListAction.LaunchVideoEvent? = null

    lateinit var videoLauncher: ActivityResultLauncher<Intent>

    lateinit var sessionManager: SessionManager

    lateinit var appCoordinator: Navigator

    lateinit var neighborUrlHelper: UrlBuilder

    /**
     * The view model is created on first access using HostEductionViewModelFactory and then kept
     * by the ViewModelProvider across configuration changes.
     */
    val viewModel: VideoListViewModel by lazy {
        ViewModelProvider(this, HostEductionViewModelFactory(this))
            .get(VideoListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Result launchers have to be registered before the activity reaches STARTED, so this
        // registration happens in onCreate.
        videoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VideoResultCallback(this)
        )

        viewModel.events.observe(this, VideoListEventHandler(this))
        setContent {
            AppTheme {
                screenLayoutLambda(this)()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If the intent has no "isInLCF" extra, the event is logged with false.
        logger.trackEvent(GarreVikViewedEvent(intent.getBooleanExtra("isInLCF", false)))
    }
}
