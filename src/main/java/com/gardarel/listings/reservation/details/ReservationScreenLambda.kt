/*
 * Composable root of the reservation details screen. It wraps ReservationDetailsScreen in
 * ContentContainer and passes in the fragment's view model, coordinators and logger. The screen
 * reports user actions back through the lambdas given here, and these act on the fragment
 * directly: they navigate with its NavController, refresh reservation data, open a bottom sheet or
 * show a photo preview. Each of these calls goes through requireActivity, requireContext or
 * findNavController, so they throw unless the fragment is attached and has a NavController.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.models.Photo
import com.gardarel.models.Reservation
import app.ui.binding2.ObvaRioSheetBinding
import app.reservation.details.DismissAndNavigateClickListener
import app.reservation.details.DismissAndNavigateOtherClickListener
import app.reservation.details.DismissBottomSheetClickListener
import animation.PhotoPreviewDialog
import app.ui.theme.ContentContainer

class ReservationScreenLambda(
    private val fragment: ReservationInfoFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ContentContainer {
            // Each remembered LazyListState keeps its scroll position across recompositions, and
            // the list and the tab row get separate states.
            ReservationDetailsScreen(
                viewModel = fragment.viewModel,
                appCoordinator = fragment.appCoordinator,
                logger = fragment.logger,
                tabCoordinator = fragment.tabCoordinator,
                scrollState = rememberLazyListState(),
                tabsScrollState = rememberLazyListState(),
                onLocation = {
                    val dto = it.directions
                    fragment.findNavController().navigate(dto)
                },
                onCancelled = { reservation: Reservation ->
                    val viewModel = fragment.reservationDetailsViewModel
                    val reservationInfo = viewModel.bundleLiveData.value
                    if (reservationInfo != null) {
                        // This only runs when a bundle is already loaded: the cancelled
                        // reservation replaces the one in a copy of that bundle. LiveData.setValue
                        // must be called on the main thread.
                        viewModel.reservationBundleLiveData.setValue(
                            reservationInfo.copy(reservation = reservation)
                        )
                        // After the local copy is published, the reservation is fetched again, and
                        // so is its listing, using the listing id from the old bundle.
                        viewModel.fetchReservation()
                        viewModel.listingRepository.fetchListing(reservationInfo.listing.id)
                    }
                },
                onReservationContentClick = {
                    val bottomSheetDialog = BottomSheetDialog(fragment.requireActivity())
                    val binding = ObvaRioSheetBinding.inflate(
                        fragment.requireActivity().layoutInflater
                    )
                    bottomSheetDialog.setContentView(binding.root)
                    binding.dismissButton.setOnClickListener(
                        DismissBottomSheetClickListener(bottomSheetDialog)
                    )
                    binding.primaryButton.setOnClickListener(
                        DismissAndNavigateClickListener(bottomSheetDialog, fragment)
                    )
                    binding.secondaryButton.setOnClickListener(
                        DismissAndNavigateOtherClickListener(bottomSheetDialog, fragment)
                    )
                    bottomSheetDialog.show()
                },
                onPhotoClick = { photo: Photo ->
                    val context = fragment.requireContext()
                    PhotoPreviewDialog.showPhotoPreview(context, photo.displayUrl)
                },
            )
        }
    }
}
