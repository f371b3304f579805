/*
 * Hosts the rental-details navigation graph. It injects its dependencies, reads the reservation id
 * from the launch intent and hands it to the view model. On a fresh start it opens the details
 * destination. It routes the view model's dialog events to RentalEventHandler. When launched in
 * "modeAskReview" it also opens a second destination carrying the star rating the caller passed.
 */
package com.gardarel.rentals.rentalDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import app.analytics.Logger
import app.di.chatviewmodel.StartConversationUseCase
import app.models.ListingFormState
import app.remoteconfig.RemoteConfigRepository
import app.rentals.edit.RentalDetailNavOptionsLambda
import app.rentals.edit.RentalDetailsViewModelFactory
import app.review.UserPreferences
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

class RentalDetailsActivity : AppCompatActivity() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var notificationManager: Logger

    @Inject
    lateinit var messageRepository: UserPreferences

    @Inject
    lateinit var resourceProvider: StartConversationUseCase

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var reviewRepository: ReviewRepository

    @Inject
    lateinit var dialogController: RemoteConfigRepository

    @Inject
    lateinit var paymentsRepository: PaymentsRepository

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var analyticsTracker: ListingFormState

    /**
     * This starts as DEFAULT_ID (0), but onCreate overwrites it with -1 when the intent has no
     * "reservationId" extra.
     */
    var reservationId: Int = DEFAULT_ID

    /**
     * The view model is created lazily, at its first use in onCreate after injection.
     * ViewModelProvider returns the same instance when the activity is recreated.
     */
    private val viewModel: RentalDetailViewModel by lazy {
        ViewModelProvider(this, RentalDetailsViewModelFactory(this)).get(RentalDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before any fragments
        // are restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The fallback here is -1, not DEFAULT_ID.
        reservationId = intent.getIntExtra("reservationId", -1)
        viewModel.reservationId = reservationId
        setContentView(R.layout.activity_rental_details)
        val navHostFragment =
            findNavController(R.id.nav_rentals_fragment)
        // The bundle is null only on first creation. On recreation the nav controller restores its
        // own back stack, and navigating again would add a duplicate destination. The fragment
        // receives all intent extras as its arguments.
        if (savedInstanceState == null) {
            navHostFragment.navigate(
                R.id.rentalDetailFragment,
                intent.extras,
                navOptions { launchSingleTop = true }
            )
        }
        // The observer is tied to this activity's lifecycle, so events are delivered only while it
        // is started.
        viewModel.dialogEvents.observe(
            this,
            RentalEventHandler(this)
        )
        // This runs after the details navigation, so the second destination is opened after the
        // details one. It is skipped on recreation for the same reason.
        if (savedInstanceState == null && intent.getStringExtra("launchMode") == "modeAskReview") {

            // If the extra is absent, the rating defaults to 0.
            val previousStarRating = intent.getIntExtra("initialStarSelected", 0)

            val reservationId = intent.getIntExtra("reservationId", -1)

            val navHostFragment =
                findNavController(R.id.nav_rentals_fragment)
            val bundle = Bundle().apply {
                putInt("requestedStarSelection", previousStarRating)
                // This marks the destination as opened from a launch intent.
                putString("source", "externalLaunch")
            }
            navHostFragment.navigate(
                R.id.elreTiaFragment,
                bundle,
                navOptions(RentalDetailNavOptionsLambda)
            )
        }
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Intents built here set launchMode to "modeShowRentalDetails", so the ask-review branch
         * in onCreate never runs for them.
         */
        fun intent(context: Context, reservationId: Int) = Intent(context, RentalDetailsActivity::class.java)
            .putExtra("launchMode", "modeShowRentalDetails")
            .putExtra("reservationId", reservationId)
    }
}
