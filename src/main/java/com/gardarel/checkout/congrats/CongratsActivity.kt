/*
 * Shows the reservation details screen after checkout, using Compose. The reservation, quick
 * move-in flag, host and protection-plan flag are put on the Intent by createIntent and read
 * lazily into a ReservationInfoViewModel through CongratsViewModelFactory. onCreate sets the
 * content, observes the view model's events and dependencies with handlers given this activity,
 * then sets events to Ignore. The screen's close action, the home menu item and back all leave
 * through exitFlow.
 */
package com.gardarel.checkout.congrats

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.di.chatviewmodel.StartConversationUseCase
import app.format.CongratsEventHandler
import app.format.CongratsResultHandler
import app.format.CongratsViewModelFactory
import app.format.ReservationInfoScreen
import app.format.ReservationInfoViewModel
import app.links.UrlBuilder
import app.models.ListingFormState
import app.navigation4.Navigator
import app.review.AppReviewPrompt
import app.review.UserPreferences
import app.ui.theme.ContentContainer
import com.gardarel.models.User
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.user.UserRepository
import dagger.android.AndroidInjection
import io.CheckoutCongratsScreen
import javax.inject.Inject

class CongratsActivity : ComponentActivity() {

    // Activity properties
    @Inject
    lateinit var appCoordinator: Navigator
    @Inject
    lateinit var listingFormState: ListingFormState
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var urlBuilder: UrlBuilder
    @Inject
    lateinit var userPreferences: UserPreferences
    @Inject
    lateinit var appReviewPrompt: AppReviewPrompt
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var startConversationUseCase: StartConversationUseCase

    /**
     * Evaluated on first access, during composition or the observe calls in onCreate. A missing
     * reservation throws IllegalArgumentException from requireNotNull, the booleans default to
     * false when there are no extras, and host may be null.
     */
    private val viewModelLazy: ReservationInfoViewModel by lazy {
        val reservation = intent.extras?.getParcelable<ReservationWithListing>("reservation")
        val isQuickMovein = intent.extras?.getBoolean("isQuickMovein") ?: false
        val host = intent.extras?.getParcelable<User>("host")
        val hasProtectionPlan = intent.extras?.getBoolean("hasProtectionPlan") ?: false
        requireNotNull(reservation) { "Reservation Listing cannot be null" }

        ViewModelProvider(this, CongratsViewModelFactory(this, reservation, isQuickMovein, hasProtectionPlan, host))
            .get(ReservationInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so logger and appCoordinator are set before any
        // later callback uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            ContentContainer {
                ReservationInfoScreen(
                    viewModel = viewModelLazy,
                    onClose = ::exitFlow
                )
            }
        }

        // Both observers are registered before events is set below, so the Ignore value reaches
        // CongratsEventHandler once the activity is started.
        viewModelLazy.events.observe(this, CongratsEventHandler(this))
        viewModelLazy.dependencies.observe(this, CongratsResultHandler(this))
        viewModelLazy.events.value = ReservationInfoViewModel.Event.Ignore
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // The home (up) item exits the flow instead of navigating up.
            android.R.id.home -> {
                exitFlow()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        logger.trackScreen(CheckoutCongratsScreen)
    }

    /**
     * Selects the Inbox tab first (openLogin), then finishes the flow: the main screen starts in a
     * fresh task and this activity finishes.
     */
    fun exitFlow() {
        // Calls openLogin first and then openPermissionRequest with this activity, true and false,
        // in that order.
        appCoordinator.openLogin()
        appCoordinator.openPermissionRequest(this, true, false)
    }

    companion object {
        fun createIntent(context: FragmentActivity, reservationWithListing: ReservationWithListing, isQuickMovein: Boolean, user: User?, hasProtectionPlan: Boolean): Intent {
            val intent = Intent(context, CongratsActivity::class.java)
            intent.putExtra("reservation", reservationWithListing)
            intent.putExtra("isQuickMovein", isQuickMovein)
            // The host can be null, in which case the lookup in viewModelLazy gets null for
            // "host".
            intent.putExtra("host", user)
            intent.putExtra("hasProtectionPlan", hasProtectionPlan)
            return intent
        }
    }

    /**
     * super is not called, so back does not simply close this activity and always goes through
     * exitFlow.
     */
    override fun onBackPressed() {
        // Disable go back and finish the flow
        exitFlow()
    }
}
