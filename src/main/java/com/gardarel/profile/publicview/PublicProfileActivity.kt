/*
 * Hosts the public profile screen for one user, whose id arrives as the "USER_ID" Int extra,
 * either set by prepareIntent or copied from the last path segment of an ACTION_VIEW link.
 * Dependencies are injected before super.onCreate, the intent is normalised next, and only then is
 * the lazy view model first touched, so its factory sees the final extra. The layout holds a
 * fragment container whose fragment shares this same view model. A successful result for a request
 * code the navigator accepts starts a conversation through the view model.
 */
package com.gardarel.profile.publicview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.analytics.Logger
import app.di.chatviewmodel.StartConversationUseCase
import app.listing4.ListingCardMapper
import app.navigation4.Navigator
import app.profile.PublicProfileViewModelFactory
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences
import dagger.android.AndroidInjection
import androidx.activity.enableEdgeToEdge
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import javax.inject.Inject

class PublicProfileActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds an explicit intent that carries the id under the same "USER_ID" key that
         * setUserIdFromIntent writes.
         */
        fun prepareIntent(context: Context, userId: Int) =
            Intent(context, PublicProfileActivity::class.java).putExtra("USER_ID", userId)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var reviewRepository: ReviewRepository

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var store: UserPreferences

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var analyticsTracker: Logger

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var messageUseCase: StartConversationUseCase

    @Inject
    lateinit var listingResultCardHelper: ListingCardMapper

    /**
     * Built on first access with a factory given this activity, not the injected viewModelFactory.
     * The instance is kept in the activity's ViewModelStore, so later lookups from the fragment
     * get it back.
     */
    private val viewModel: PublicProfileViewModel by lazy {
        ViewModelProvider(
            this,
            PublicProfileViewModelFactory(this)
        ).get(PublicProfileViewModel::class.java)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up in the action bar behaves like the back button, and returning true marks the event
        // handled.
        onBackPressed()
        return true
    }

    /**
     * For ACTION_VIEW links with data, the last path segment becomes the "USER_ID" extra, as the
     * Int the view model factory reads, and replaces the activity's intent. Other intents, or a URI
     * with no numeric last segment, are left unchanged.
     */
    private fun setUserIdFromIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        if (Intent.ACTION_VIEW == action && data != null) {
            data.lastPathSegment?.toIntOrNull()?.also {
                Log.d("UserProfile", "Setting user ID in intent: $it")
                setIntent(intent.putExtra("USER_ID", it))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setUserIdFromIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before fragments
        // restored during super.onCreate can reach the activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setUserIdFromIntent(intent)

        enableEdgeToEdge()
        // Created here with this activity's factory so the fragment receives this instance
        viewModel

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        val view = layoutInflater.inflate(R.layout.activity_public_profile, null, false)
        // Fails fast with the missing view's resource name when the layout has no
        // fragmentContainerView, instead of running on without the profile fragment.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentContainerView) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentContainerView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as ConstraintLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must hold. A request code the navigator does not accept, or a cancelled
        // result, leaves the profile unchanged.
        if (appCoordinator.isFeatureEnabled(requestCode) && resultCode == RESULT_OK) {
            viewModel.startConversation()
        }
    }
}
