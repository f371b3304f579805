/*
 * Shows a bottom sheet dialog whose body is a Compose tree driven by a PayoutViewModel. Dagger
 * fills the injected fields in onCreate, and the view model is built from them on first access, so
 * it must not be read before injection. onViewCreated reads the reservation, listing and renter
 * from the arguments. Only when all three are present does it start the transfer, reservation and
 * user loads and publish the selection. One-off effects are routed to EventHandler.
 */
package app.earnings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.models.User
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import dagger.android.support.AndroidSupportInjection
import app.analytics.Logger
import io.PostApprovalEducationScreen
import javax.inject.Inject
import com.gardarel.appresources.AppTheme
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.review.UserPreferences

class EarningsBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var store: UserPreferences

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var earningsRepository: EarningsRepository

    @Inject
    lateinit var urlHelper: UrlBuilder

    /**
     * Constructed directly, not through viewModelFactory, so it belongs to this fragment instance;
     * any earlier read would hit uninitialized lateinit fields.
     */
    internal val viewModel: PayoutViewModel by lazy {
        PayoutViewModel(
            store,
            urlHelper,
            resources,
            userRepository,
            listingRepository,
            reservationRepository,
            earningsRepository
        )
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before view creation, since the lazy viewModel reads the injected fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = requireContext().let {
        ComposeView(it).apply {
            setContent {
                AppTheme {
                    ReservationSheetContent(this@EarningsBottomSheet)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(PostApprovalEducationScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null arguments bundle or a missing key gives null here, which skips all loads below.
        val reservation = arguments?.getParcelable<Reservation>("reservation")
        val listing = arguments?.getParcelable<Listing>("listing")
        val user = arguments?.getParcelable<User>("renter")
        if (reservation != null && listing != null && user != null) {
            viewModel.loadTransfers()
            viewModel.loadReservations()
            viewModel.loadUser()
            viewModel.selectedBundle.value =
                PayoutViewModel.Bundle(reservation, listing, user)
        }
        // Registered even when the arguments were incomplete; the view lifecycle stops delivery
        // once the view is destroyed.
        viewModel.effects.observe(viewLifecycleOwner, EventHandler(this))
    }
}
