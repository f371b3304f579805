/*
 * Shows the track-invites list: a toolbar with a back arrow above an Epoxy recycler view whose
 * models come from TrackInvitesController. onCreate injects dependencies, builds the view and then
 * observes the view model's referralsState through TrackInvitesObserver. The footer calls back
 * into refresh, which opens the referral program page through the Navigator.
 */
package com.gardarel.referral.trackinvites

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import animation.setupToolbar
import app.analytics.Logger
import app.links.UrlBuilder
import app.models.ListingFormState
import app.navigation4.Navigator
import app.referral.di.Refreshable
import app.referral.di.TrackInvitesObserver
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.js.R
import ui.binding.RecyclerContainerBinding
import io.ScreenInviteTrackReferrals
import javax.inject.Inject
import dagger.android.AndroidInjection

class TrackInvitesActivity : androidx.appcompat.app.AppCompatActivity(), Refreshable {

    @Inject
    lateinit var featureFlags: ListingFormState

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var urlHelper: UrlBuilder

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Logger

    /**
     * The factory lambda runs only on the first access of viewModel, so that access must come
     * after AndroidInjection.inject has set factory; here the first access is the observe call at
     * the end of onCreate.
     */
    private val viewModel by viewModels<TrackInvitesViewModel>{factory}
    private lateinit var binding: RecyclerContainerBinding

    /**
     * Built at construction with this activity as its Refreshable, so footer taps reach refresh.
     */
    val controller = TrackInvitesController(this)

    override fun refresh() {
        appCoordinator.openWebPage(this, urlHelper.referralProgramUrl(), false, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setupToolbar(R.drawable.ic_arrow_left_bold, title = R.string.track_referrals, actionBarBackgroundColor = R.color.gray_0_dynamic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        
        val view = layoutInflater.inflate(R.layout.activity_track_invites, null, false)
        // A missing recycler view fails fast with the resource name in the message. The root is
        // then cast to ConstraintLayout, which throws ClassCastException if the layout root is
        // another view type.
        val epoxyRecyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.epoxyRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.epoxyRecyclerView)
            )
        val layout = view as ConstraintLayout
        binding = RecyclerContainerBinding(layout, epoxyRecyclerView)
        setContentView(layout)

            binding.epoxyRecycler.setAdapter(controller.adapter)
        viewModel.referralsState.observe(this, TrackInvitesObserver(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow enabled in onCreate; handling it finishes the activity and
        // returns true to consume the event.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen logs the screen again.
        logger.trackScreen(ScreenInviteTrackReferrals("1"))
    }
}
