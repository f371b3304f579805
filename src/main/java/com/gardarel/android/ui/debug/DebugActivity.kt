/*
 * Hosts a developer menu whose rows come from DebugOptionsController's adapter. Handle maps each
 * DebugAction to one effect: starting a screen, changing a stored value, or showing a dialog. The
 * view model feeds three LiveData streams: the item list goes to ControllerDataUpdater, a user-id
 * event goes to ToastLambda, and action events go to DebugActionLambda. Both activity-result
 * launchers are registered while the activity is being constructed, as the result API requires
 * them to exist before the activity is started.
 */
package com.gardarel.android.ui.debug

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.gardarel.js.databinding.LayoutDebugActivityBinding
import app.chat.ConversationApi
import com.gardarel.appresources.ThemeDemoActivity
import com.gardarel.checkout.ReservationCheckoutFlowActivity
import com.gardarel.js.R
import com.gardarel.models.UserRole
import com.gardarel.referral.ReferralActivity
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.markup.MarkupDemoActivity
import com.jalrador.sdk2.inquiry.Inquiry
import app.models.SearchFilterDataBundle
import app.models.ListingFormState
import app.ui.bridge.ControllerDataUpdater
import app.ui.bridge.DebugActionHandler
import app.ui.bridge.DebugActionLambda
import app.ui.bridge.InquiryResultHandler
import app.ui.bridge.ObserverAdapter
import app.ui.bridge.PaymentMethodResultHandler
import app.ui.bridge.launchCongrats
import app.ui.bridge.launchReservation
import app.ui.bridge.requestReviewPrompt
import app.ui.bridge.ToastLambda
import app.fixtures.TestFixtures
import dagger.android.AndroidInjection
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator
import app.links.PersonaInquiryLauncher
import app.review.AppReviewPrompt
import app.review.UserPreferences

class DebugActivity : BaseActivity(), DebugActionHandler  {

    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var store: UserPreferences
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var logger: Logger
    @Inject lateinit var featureFlags: AppReviewPrompt
    @Inject lateinit var personaHelper: PersonaInquiryLauncher
    @Inject lateinit var appCoordinator: Navigator
    @Inject lateinit var analytics: ConversationApi

    /**
     * Resolves the view model from this activity's store using the injected factory. The factory
     * lambda is read only on first access, which happens in onCreate after injection.
     */
    val viewModelLazy: ViewModelLazy<DebugViewModel> = ViewModelLazy(DebugViewModel::class, { viewModelStore }, { factory }, { defaultViewModelCreationExtras })

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var optionsController: DebugOptionsController
    lateinit var binding: LayoutDebugActivityBinding
    @Inject lateinit var appConfig: ListingFormState

    /**
     * Registered as a field initializer so it exists before the activity is started; inquiry
     * results go to InquiryResultHandler.
     */
    val personaLauncher = registerForActivityResult(Inquiry.Contract(), InquiryResultHandler(this))

    init {
        // Registered only for its result callback; the launcher is not kept.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentMethodResultHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that factory, store and the other @Inject fields are set before
        // anything below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, and the same root is both bound and set as content, so
        // binding refers to the views on screen.
        val inflater = layoutInflater.inflate(R.layout.layout_debug_activity, null, false)
        binding = LayoutDebugActivityBinding.bind(inflater)
        setContentView(inflater)
        title = getString(R.string.debug_options)

        // The user id is read once here, so a later change is not seen by this controller.
        optionsController = DebugOptionsController(store.getUserId(), this)
        // The adapter starts out with whatever the controller holds, and rows are filled in later
        // by the items observer.
        binding.recycler.adapter = optionsController.adapter

        // All three observers are tied to this activity's lifecycle, so they get values only while
        // it is at least started and are removed on destroy.
        viewModelLazy.value.items.observe(this, ObserverAdapter(ControllerDataUpdater(this)))
        viewModelLazy.value.userIdEvent.observe(this, ObserverAdapter(ToastLambda(this)))
        viewModelLazy.value.actionEvent.observe(this, ObserverAdapter(DebugActionLambda(this)))
    }

    /**
     * Each DebugAction object has exactly one branch here, and a new object fails to compile until
     * a branch is added.
     */
    override fun handle(action: DebugAction) {
        when (action) {
            // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
            // before it finishes.
            DebugAction.OpenReservationActivity -> lifecycleScope.launch { launchReservation() }
            DebugAction.OpenSearchActivity -> {
                val filter = SearchFilterDataBundle()
                appCoordinator.openChat(this, "Dallas, TX", filter)
            }
            DebugAction.Restart -> appCoordinator.openWelcome(this)
            // This entry has no action.
            DebugAction.VerifyJalraDor -> {}

            DebugAction.RenterCheckoutActivity -> {
                // Builds a fixture listing from the two numbers and passes it under the "listing"
                // extra.
                var listing = TestFixtures.createListing(11553, 9783)
                val intent = Intent(this@DebugActivity, ReservationCheckoutFlowActivity::class.java)
                intent.putExtra("listing", listing)
                startActivity(intent)
            }
            DebugAction.SwitchRole -> {
                // Flips the stored role so that Host becomes Renter and Renter becomes Host; with
                // no else branch, this when compiles only because both UserRole values are listed.
                appConfig.value = when (appConfig.value) {
                    UserRole.Host -> UserRole.Renter
                    UserRole.Renter -> UserRole.Host
                }
                // Navigation comes after the write, so the new role is already stored when the
                // welcome screen opens.
                appCoordinator.openWelcome(this)
            }
            DebugAction.PublicProfileAppLink -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://staging.storefinder.example/user/6482")))
            }
            DebugAction.OpenAnimationScreen ->  startActivity(Intent(this, DebugAnimationActivity::class.java))
            DebugAction.ReferralActivity -> startActivity(Intent(this, ReferralActivity::class.java))
            DebugAction.RenterCongratsActivity -> {
                // The reservation's listing is set to this same fixture before launch, so both
                // arguments describe one listing.
                val listing = TestFixtures.createListing(3739, 4169)
                val reservation = TestFixtures.createReservation()
                reservation.listing = listing
                lifecycleScope.launch { launchCongrats(listing, reservation) }
            }
            DebugAction.RentalDetail -> {
                val intent = Intent(this@DebugActivity, RentalDetailsActivity::class.java)
                intent.putExtra("launchMode", "modeShowRentalDetails")
                // The mode string and a fixed Int reservation id are the only extras sent.
                intent.putExtra("reservationId", 4820)
                startActivity(intent)
            }
            DebugAction.TypographySamples -> startActivity(Intent(this, TypographySampleActivity::class.java))
            // Only writes false under this preference key and opens nothing.
            DebugAction.CustomShortcut -> store.saveBoolean("valrebex_notice_dismissed", false)
            DebugAction.PlayStoreReview -> requestReviewPrompt()
            DebugAction.PhoneVerificationJalraDor -> run {
                // Reads the current value without observing it, so if no user is loaded yet both
                // names become empty strings and the phone number stays null.
                val user = userRepository.userLiveData.value?.data
                val firstName = user?.firstName.orEmpty()
                val lastName = user?.lastName.orEmpty()
                val phoneNumber = user?.phoneNumber
                personaHelper.launchInquiry(personaLauncher, firstName, lastName, phoneNumber)
            }

            DebugAction.ComposeDemo -> {
                startActivity(Intent(this,ThemeDemoActivity::class.java))
            }

            DebugAction.ImageMarkupDemo -> {
                startActivity(Intent(this, MarkupDemoActivity::class.java))
            }

            DebugAction.PromptManualRestart -> {
                // Built not cancelable and with no buttons, so back press and outside taps cannot
                // close it once shown.
                AlertDialog.Builder(this)
                    .setTitle("Manual Restart Required")
                    .setMessage(getString(R.string.because_dagger_restart_app))
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
    }

}
