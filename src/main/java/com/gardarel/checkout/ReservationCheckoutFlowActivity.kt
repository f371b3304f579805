/*
 * Runs a multi-step reservation checkout whose steps live in a navigation host, with
 * CheckoutViewModel deciding where to go next. onCreate reads the listing and the optional search
 * id and list position from the launching Intent, logs a flow event and inflates the layout. It
 * then attaches the toolbar, the nav controller and the view model's LiveData streams to handlers.
 * Navigation commands, flow steps and navigation requests go to lambda observers built with this
 * activity, dialog events finish it, and snackbar text calls appCoordinator.openLogin. A result
 * for request 3853 either reloads and moves to the time step, or re-enables continue.
 */
package com.gardarel.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import animation.resolveThemeAttr
import app.analytics.Logger
import app.analytics.events.FlowEvent
import app.fees.FeeRepository
import app.links.VehicleInfoCache
import app.models.ListingFormState
import app.navigation2.FlowNavigation
import app.navigation4.Navigator
import app.payment.billing.SourceCreator
import app.review.UserPreferences
import androidx.lifecycle.viewModelScope
import checkout.flow.CheckoutViewModelFactory
import checkout.flow.DestinationChangedListener
import checkout.flow.FunctionObserver
import checkout.flow.NavDirectionLambda
import checkout.flow.NavigateLambda
import checkout.flow.ProgressLambda
import checkout.flow.load
import com.gardarel.checkout.databinding.ActivityReservationCheckoutFlowBinding
import kotlinx.coroutines.launch
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.checkout.navigation.CheckoutFlowController
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import app.remoteconfig.RemoteConfigRepository
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import dagger.android.AndroidInjection
import javax.inject.Inject
import com.stripe.android.Stripe
import com.stripe.android.PaymentConfiguration

class ReservationCheckoutFlowActivity : AppCompatActivity() {
    /**
     * Only request code 3853 is handled. On RESULT_OK, load runs as a coroutine in viewModelScope,
     * so the jump to the time step is issued without waiting for the reload to finish. Any other
     * result code re-enables the continue button so the user can try again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            3853 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Reload the checkout info and continue with the time step
                    viewModel.viewModelScope.launch { viewModel.load() }
                    viewModel.handleNavigation(FlowNavigation.FlowNavRequest(COFlowStep.TimeStep.destinationId, null, null))
                } else {
                    // Re-enable the continue button
                    viewModel.continueEnabled.value = true
                }
            }
        }
    }

    // Activity properties
    @Inject
    lateinit var analytics: ListingFormState
    @Inject
    lateinit var checkoutFlowController: CheckoutFlowController
    @Inject
    lateinit var chatRepository: ChatRepository
    @Inject
    lateinit var listingRepository: ListingRepository
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var reservationRepository: ReservationRepository
    @Inject
    lateinit var reviewRepository: ReviewRepository
    @Inject
    lateinit var appCoordinator: Navigator
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var feeRepository: FeeRepository
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject
    lateinit var vehicleInfoCache: VehicleInfoCache
    /**
     * This field is not injected: onCreate assigns it from the Stripe publishable key, so reading
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var paymentConfigHelper: Stripe
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var sourceCreator: SourceCreator
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Resolved on first use, which needs the layout holding checkoutNavContainerView to be set.
     * The cast throws if that fragment is missing or is not a NavHostFragment, so this must not be
     * read before setContentView.
     */
    val navHostLazy by lazy {
        val host = supportFragmentManager.findFragmentById(R.id.checkoutNavContainerView) as NavHostFragment
        host.navController
    }
    /**
     * Built with CheckoutViewModelFactory(this) rather than the injected viewModelFactory.
     * ViewModelProvider hands back the same instance for this activity's store across
     * configuration changes.
     */
    private val viewModelLazy: CheckoutViewModel by lazy {
        ViewModelProvider(this, CheckoutViewModelFactory(this)).get(CheckoutViewModel::class.java)
    }

    val viewModel: CheckoutViewModel
        get() = viewModelLazy

    lateinit var listing: Listing
    var listingPosition: Int? = null
    var searchId: String? = null
    val stateFactory by lazy {
        FlowNavigation()
    }

    lateinit var binding: ActivityReservationCheckoutFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before any fragments are
        // restored during super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val listingReservation = intent.getParcelableExtra<Listing?>("listing")
        // Falls back to -1 when the extra is missing, so the analytics event can still be logged
        // before the non-null read further down.
        val listingId = listingReservation?.id ?: -1
        if (intent.hasExtra("search_id")) {
            searchId = intent.getStringExtra("search_id")
        }

        logger.trackEventWithOptions(
            FlowEvent.CheckoutQuestionnaire(listingId, searchId),
            false
        )

        binding = ActivityReservationCheckoutFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws NullPointerException when the Intent has no "listing" extra, so launch
        // through the companion intent() builder.
        listing = intent.getParcelableExtra<Listing>("listing")!!

        if (intent.hasExtra("listing_position")) {
            // The -1 default is never used, because hasExtra is checked first, so listingPosition
            // stays null when the extra is absent.
            listingPosition = intent.getIntExtra("listing_position", -1)
        }

        val paymentConfig = PaymentConfiguration.getInstance(this)
        paymentConfigHelper =
            Stripe(this, paymentConfig.publishableKey)

        binding.checkoutToolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        // SRC_ATOP paints the theme's colorPrimary only where the arrow icon has pixels, so the
        // icon keeps its shape and takes the color.
        binding.checkoutToolbar.navigationIcon?.setColorFilter(
            PorterDuffColorFilter(this.resolveThemeAttr(R.attr.colorPrimary), PorterDuff.Mode.SRC_ATOP),
        )
        // The toolbar arrow goes through onSupportNavigateUp and then onBackPressed, so up and
        // system back share one path.
        binding.checkoutToolbar.setNavigationOnClickListener {
            onSupportNavigateUp()
        }

        with(navHostLazy) {
            addOnDestinationChangedListener(DestinationChangedListener(this@ReservationCheckoutFlowActivity))
        }

        viewModel.apply {
            // These observers are bound to this activity's lifecycle. They receive values only
            // while it is at least STARTED and are removed when it is destroyed.
            navigationCommand.observe(this@ReservationCheckoutFlowActivity, FunctionObserver(NavDirectionLambda(this@ReservationCheckoutFlowActivity)))

            flowStep.observe(this@ReservationCheckoutFlowActivity, FunctionObserver(ProgressLambda(this@ReservationCheckoutFlowActivity)))

            dialogEvent.observe(this@ReservationCheckoutFlowActivity) {
                finish()
            }

            snackbarText.observe(this@ReservationCheckoutFlowActivity) {
                appCoordinator.openLogin()
            }
            navigationRequest.observe(this@ReservationCheckoutFlowActivity, FunctionObserver(NavigateLambda(this@ReservationCheckoutFlowActivity)))
        }
    }

    /**
     * Returns true to report that up was handled after delegating to back handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /** A null listingPosition leaves "listing_position" out. */
        fun intent(context: Context, listing: Listing, listingPosition: Int?) =
            Intent(context, ReservationCheckoutFlowActivity::class.java).putExtra("listing", listing).apply {
                if (listingPosition != null) putExtra("listing_position", listingPosition)
            }
    }
}
