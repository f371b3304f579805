/*
 * Each time the activity view model's bundle changes, the fragment rebuilds the whole row list and
 * hands it to an Epoxy controller, which calls back into this fragment through its interface when
 * a row is clicked. Approving and messaging call repositories on the view lifecycle's coroutine
 * scope and show the error message in a toast on failure, while decline, end and cancel only
 * navigate. The approve, decline and end-early actions read the latest bundle at click time and do
 * nothing before one has arrived.
 */
package com.gardarel.listings.reservation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.Logger
import app.di.chatviewmodel.StartConversationUseCase
import app.review.ErrorResource
import app.review.Success
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.js.R
import com.gardarel.listings.reservation.ReservationActivity
import com.gardarel.listings.reservation.details.ReservationDetailRow.ApproveButton
import com.gardarel.listings.reservation.details.ReservationDetailRow.DeclineButton
import com.gardarel.listings.reservation.details.ReservationDetailRow.EndEarlyActionRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.MessageRowWhite
import com.gardarel.listings.reservation.details.ReservationDetailRow.RenterProfileRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.ReservationInfoRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.ReservationListingInfoRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.ReservationStatusRow
import com.gardarel.models.BookingStatus
import com.gardarel.models.User
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.ui.LoadingView
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The host's view of one reservation in [ReservationActivity]: its state, listing, renter and dates, and the
 * host's actions on it (approve or decline a request, end or cancel a stay, message the renter). It shows the
 * bundle that the activity's view model holds and opens the other screens of the reservation graph.
 */
class ReservationDetailFragment : Fragment(), ReservationDetailInterface {
    /**
     * Opens the listing detail, public profile and chat screens.
     */
    @Inject lateinit var appCoordinator: AppCoordination
    @Inject lateinit var logger: Logger
    /**
     * Handed to the row controller.
     */
    @Inject lateinit var store: Store
    /**
     * Sends the status change when the host approves.
     */
    @Inject lateinit var reservationRepository: ReservationRepository
    /**
     * Finds or creates the conversation before chat opens.
     */
    @Inject lateinit var getOrCreateConversationUseCase: StartConversationUseCase

    /**
     * Carries startApprovalWhenLaunched, which asks for one approval as soon as the view appears.
     */
    private val args: ReservationDetailFragmentArgs by navArgs()
    /**
     * Looked up on each access instead of stored; the cast throws if the fragment sits in another
     * activity type.
     */
    private val viewModel get() = (requireActivity() as ReservationActivity).viewModel
    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    private lateinit var loadingView: LoadingView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.reservation_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws when the layout lacks the id instead of returning null.
        loadingView = view.requireViewById(R.id.loadingView)
        // The retry view is never shown here; the loading view stays hidden until an approval
        // runs.
        view.requireViewById<View>(R.id.retryView).isVisible = false
        loadingView.isVisible = false
        // The controller gets this fragment as its click interface.
        val controller = ReservationDetailController(requireContext(), store, this)
        view.requireViewById<EpoxyRecyclerView>(R.id.list).setController(controller)
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // delivers the latest bundle again when it is recreated; each emission replaces every row.
        viewModel.bundleLiveData.observe(viewLifecycleOwner) { controller.setData(rows(it)) }
        // Opened to approve (from a push or a link): approve once, not again when the screen comes back.
        if (args.startApprovalWhenLaunched && savedInstanceState == null && arguments?.getBoolean("approvalStarted") != true) {
            // The flag is kept in the arguments because returning from the back stack recreates
            // the view with a null savedInstanceState; without it approval would run again.
            arguments?.putBoolean("approvalStarted", true)
            approveReservation()
        }
    }

    /**
     * Rows come in display order, and listOfNotNull drops those that don't fit the state; a
     * Pending reservation, for example, gives status, listing, renter, info, approve, decline and
     * message rows, with no end-early row.
     */
    private fun rows(bundle: ReservationDataBundle): List<ReservationDetailRow> {
        val reservation = bundle.reservation
        val listing = bundle.listing
        val renter = bundle.renter
        val state = reservation.getState()
        val storing = reservation.storing
        // Dates are cut to their first ten characters, a missing end date shows the open-ended
        // label and a missing start date shows empty; a missing price shows 0.0. The info row's
        // flag is true when the note is longer than MAX_NOTE_LENGTH or holds more than
        // MAX_CARRIAGE_RETURNS newlines.
        return listOfNotNull(
            ReservationStatusRow(state.localizedLabel(resources), getString(R.string.reservation_status_info, renter.firstName, state.localizedLabel(resources))),
            ReservationListingInfoRow(
                listing.listingName.orEmpty(),
                getString(R.string.reservation_monthly_price, listing.monthlyPrice ?: 0.0),
                listing.preferredPhotoUrlOrDefault,
                listing.address.orEmpty(),
            ) { appCoordinator.navigateToListingDetailActivity(requireContext(), listing.id) },
            RenterProfileRow(renter.initials, renter.resolvedPhotoUrl, renter.formatName(false), renter.id),
            ReservationInfoRow(
                reservation._startDate?.take(10).orEmpty(),
                reservation._endDate?.take(10) ?: getString(R.string.reservation_open_ended),
                storing,
                storing != null && (storing.length > MAX_NOTE_LENGTH || storing.count { it == '\n' } > MAX_CARRIAGE_RETURNS),
            ),
            if (state == BookingStatus.Pending) ApproveButton(getString(R.string.approve)) else null,
            if (state == BookingStatus.Pending) DeclineButton(R.drawable.ic_close, getString(R.string.decline), null) else null,
            when (state) {
                // Active offers ending the stay and Approved offers cancelling it; any other state
                // gets no row. onEndEarlyClicked checks the state again to pick the screen.
                BookingStatus.Active -> EndEarlyActionRow(R.drawable.ic_cancel, getString(R.string.end_reservation), null)
                BookingStatus.Approved -> EndEarlyActionRow(R.drawable.ic_cancel, getString(R.string.cancel_reservation), null)
                else -> null
            },
            MessageRowWhite(R.drawable.ic_email, getString(R.string.message), renter),
        )
    }

    override fun approveReservation() {
        // Nothing happens before the first bundle arrives.
        val bundle = viewModel.bundleLiveData.value ?: return
        // Shown only while the request runs; hidden again whatever the result.
        loadingView.isVisible = true
        // Tied to the view lifecycle, so if the view is destroyed before the response the
        // coroutine is cancelled and neither the loading view nor navigation is touched.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = reservationRepository.updateStatus(bundle.reservation.id, BookingStatus.Approved)
            loadingView.isVisible = false
            // Any result other than success or error is ignored once the loading view is hidden.
            when (result) {
                is Success -> {
                    // The shared bundle is updated first so other screens see the approved
                    // reservation; the congrats screen gets a copy of the bundle holding the
                    // returned reservation.
                    viewModel.updateReservation(result.data)
                    findNavController().navigate(
                        ReservationDetailFragmentDirections.actionReservationDetailFragmentToHostCongratsFragment(
                            bundle.copy(reservation = result.data)
                        )
                    )
                }
                is ErrorResource -> Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }

    override fun onDeclineReservationClicked() {
        // Returns silently when no bundle has loaded; the decline screen receives only the
        // reservation.
        val reservation = viewModel.bundleLiveData.value?.reservation ?: return
        findNavController().navigate(ReservationDetailFragmentDirections.actionReservationDetailFragmentToDeclineFragment(reservation))
    }

    override fun onEndEarlyClicked() {
        val bundle = viewModel.bundleLiveData.value ?: return
        findNavController().navigate(
            if (bundle.reservation.getState() == BookingStatus.Active) {
                ReservationDetailFragmentDirections.actionReservationDetailFragmentToHostEndReservationFragment(bundle.reservation, bundle.renter)
            } else {
                ReservationDetailFragmentDirections.actionReservationDetailFragmentToHostCancelReservationFragment(bundle.reservation, bundle.renter)
            }
        )
    }

    override fun viewProfileClicked(renterUserId: Int) {
        // Uses the id the row passed, not the bundle.
        appCoordinator.navigateToPublicProfile(requireActivity(), renterUserId)
    }

    override fun messageRenter(renter: User) {
        viewLifecycleOwner.lifecycleScope.launch {
            // On success chat opens with the returned conversation id and the renter; an error
            // shows its message in a long toast; any other result is ignored, and the call is
            // cancelled if the view is destroyed.
            when (val result = getOrCreateConversationUseCase.startConversationById(renter.id)) {
                is Success -> appCoordinator.navigateToChatActivity(requireContext(), result.data.conversationId, renter)
                is ErrorResource -> Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }

    override fun seeMoreClicked(note: String) {
        // The full note travels as a navigation argument.
        findNavController().navigate(ReservationDetailFragmentDirections.actionReservationDetailFragmentToStorageNoteFragment(note))
    }
}
