/*
 * Hosts the reservation-cancellation flow as a Compose screen. onCreate injects the dependencies,
 * onCreateView mounts the Scaffold chain in a ComposeView, and onViewCreated routes one-off view
 * effects to StateEventHandler. The screen's own view model is scoped to this fragment and built
 * lazily from a factory that receives the fragment. The rental details view model is shared with
 * the activity.
 */
package com.gardarel.rentals.offboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Logger
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel
import dagger.android.support.AndroidSupportInjection
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import app.navigation4.Navigator
import io.CancelReservationScreen
import javax.inject.Inject
import app.links.UrlBuilder
import app.offboarding.RenterOffBoardingFragmentArgs
import app.offboarding.RenterOffBoardingViewModelFactory
import app.review.UserPreferences
import app.ui.theme.ContentContainer

class RenterOffBoardingFragment : Fragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var reviewRepository: ReviewRepository

    @Inject
    lateinit var dialogManager: UrlBuilder

    @Inject
    lateinit var trackingHelper: UserPreferences

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    internal val args: RenterOffBoardingFragmentArgs by navArgs()

    /**
     * Lazy, so it is created on first access. That access comes from composition or onViewCreated,
     * both of which run after injection in onCreate.
     */
    val offBoardingViewModel: OffboardingViewModel by lazy {
        ViewModelProvider(
            this,
            RenterOffBoardingViewModelFactory(this)
        ).get(OffboardingViewModel::class.java)
    }
    /**
     * Scoped to the activity and built with the injected factory, so the reservation reload in
     * StateEventHandler reaches the instance the activity holds.
     */
    val rentalDetailsViewModel: RentalDetailViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields. Everything that reads them, from screen tracking to
        // view-effect handling, runs after this call.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        return ComposeView(
            requireContext()
        ).apply {
            setContent { ContentContainer { OffBoardingScaffoldLambda(this@RenterOffBoardingFragment)() } }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, not only when the screen is first created.
        logger.trackScreen(CancelReservationScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed while the
        // view model lives on.
        offBoardingViewModel.viewEffects.observe(
            viewLifecycleOwner,
            StateEventHandler(this)
        )
    }
}
