/*
 * Dispatches each ListingPreviewAction to an effect on the fragment: navigator calls, link or
 * activity launches, a navigation-graph move, or Material alert dialogs whose buttons use listener
 * classes. The fragment is held for the handler's whole lifetime, and each branch reads its
 * navigator, viewModel, logger and context only when the event arrives. Every branch calls
 * requireContext or requireActivity, which throw IllegalStateException when the fragment is not
 * attached, so events must be delivered only while it is. Fields of the action flow out to the
 * navigator or a dialog, and only the Idle branch calls a view model method.
 */
package com.gardarel.listings.preview.details

import analytics.LogEvent
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.js.R
import com.gardarel.listings.preview.sizeguide.SizeGuideActivity
import common.runWithCallback
import common.runWithNavigator
import links.openLink
import listingdetail.AlreadyReservedOkListener
import listingdetail.LocationRationaleCancelListener
import listingdetail.LoginCancelListener
import listingdetail.OpenSettingsClickListener
import listingdetail.OwnListingInquireOkListener
import listingdetail.OwnListingReserveOkListener
import listingdetail.SignInClickListener
import listingdetail.SwitchToRenterCancelListener
import listingdetail.SwitchToRenterClickListener

private class EventHandlerLambda(private val fragment: ListingDetailFragment) : (ListingPreviewViewModel.ListingPreviewAction) -> Unit {

    override operator fun invoke(event: ListingPreviewViewModel.ListingPreviewAction) {
        val h = fragment
        val action = event
        when (action) {

            is ListingPreviewViewModel.ListingPreviewAction.LaunchMessageScreen -> {
                // The message screen is opened against the hosting activity, keyed only by the
                // action's listing id.
                h.navigator.openMessageScreen(h.requireActivity(), action.listingId)

            }
            is ListingPreviewViewModel.ListingPreviewAction.OpenOtherListingDetailScreen -> {
                // The other listing is opened as a link from its url, not through the navigator.
                openLink(h.requireContext(), action.url)
            }
            is ListingPreviewViewModel.ListingPreviewAction.ShowFullScreenImage -> {
                h.navigator.showFullScreenImage(h.requireContext(), action.url, false, true)
            }
            is ListingPreviewViewModel.ListingPreviewAction.StartCheckOutFlow -> {
                // Checkout receives the action's listing and id plus the listing id held by the
                // view model, not one carried by the action.
                h.navigator.startCheckoutFlow(h.requireActivity(), action.listing, action.id, h.viewModel.listingId)
            }
            ListingPreviewViewModel.ListingPreviewAction.Idle -> {
                // Zero is PackageManager.PERMISSION_GRANTED; when fine location is already
                // granted, the view model is told directly and no dialog or request appears.
                if (ContextCompat.checkSelfPermission(h.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    h.viewModel.onLocationPermissionChanged(true)
                } else {
                    // True when the user has denied before but not chosen to stop being asked;
                    // then a dialog explains the need and offers settings instead of asking again.
                    val shouldRequest = h.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
                    if (shouldRequest) {
                        val builder = MaterialAlertDialogBuilder(h.requireContext())
                        builder.setTitle(h.getString(R.string.permissionsNeeded))
                        builder.setMessage(h.getString(R.string.locationPermissionNeededForApproxDistance))
                        builder.setPositiveButton(h.getString(R.string.open_settings), OpenSettingsClickListener(h))
                        builder.setNegativeButton(h.getString(R.string.nevermind), LocationRationaleCancelListener())
                        builder.show()
                    } else {
                        // Asks for coarse and fine location together under request code 1000; the
                        // outcome reaches the fragment's permission-result callback, not this
                        // handler.
                        h.requestPermissions(
                            arrayOf(
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION"
                            ), 1000
                        )
                    }
                }
            }
            ListingPreviewViewModel.ListingPreviewAction.ShowActiveReservation -> {
                // A single-button notice: only an okay button is set, and no title.
                val builder = MaterialAlertDialogBuilder(h.requireContext())
                builder.setMessage(h.getString(R.string.already_reserved_listing))
                builder.setPositiveButton(h.getString(R.string.okay), AlreadyReservedOkListener())
                builder.show()
            }
            ListingPreviewViewModel.ListingPreviewAction.ShowOwnListing -> {
                // Own-listing notices set a title but no message, and differ from the inquire case
                // only in their text and listener.
                val builder = MaterialAlertDialogBuilder(h.requireContext())
                builder.setTitle(h.getString(R.string.viewing_at_own_listing_cannot_reserve))
                builder.setPositiveButton(h.getString(R.string.okay), OwnListingReserveOkListener())
                builder.show()
            }
            ListingPreviewViewModel.ListingPreviewAction.ShowOwnerView -> {
                val builder = MaterialAlertDialogBuilder(h.requireContext())
                builder.setTitle(h.getString(R.string.viewing_at_own_listing_cannot_inquire))
                builder.setPositiveButton(h.getString(R.string.okay), OwnListingInquireOkListener())
                builder.show()
            }
            ListingPreviewViewModel.ListingPreviewAction.ShowUnavailable -> {
                // This is the only branch besides the location rationale whose positive listener
                // receives the fragment.
                val builder = MaterialAlertDialogBuilder(h.requireContext())
                builder.setTitle(h.getString(R.string.switch_to_renter_question_mark))
                builder.setMessage(h.getString(R.string.switch_to_renter_to_reserve))
                builder.setPositiveButton(h.getString(R.string.switch_btn_text), SwitchToRenterClickListener(h))
                builder.setNegativeButton(h.getString(R.string.action_cancel), SwitchToRenterCancelListener())
                builder.show()
            }
            // Starts SizeGuideActivity with an explicit intent built from the fragment's context.
            ListingPreviewViewModel.ListingPreviewAction.ShowHomeScreen -> h.startActivity(Intent(h.requireContext(), SizeGuideActivity::class.java))
            // navigate throws IllegalArgumentException if the current destination has no such
            // action, so this needs the fragment to be the current destination.
            ListingPreviewViewModel.ListingPreviewAction.NavigateToReviewDetails -> h.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_listingDetail_to_reviewDetails)
            )

            is ListingPreviewViewModel.ListingPreviewAction.OpenDetails -> {
                h.navigator.openDetails(h.requireContext(), action.target)
            }
            is ListingPreviewViewModel.ListingPreviewAction.NoAction -> {
                // This event needs no handling here.
            }
            // Unlike the other dialogs it passes resource ids straight to the builder and calls
            // create before show; the dialog shown is the same.
            ListingPreviewViewModel.ListingPreviewAction.ShowLoginPrompt -> {
                val builder = MaterialAlertDialogBuilder(h.requireContext())
                builder.setTitle(R.string.login_title)
                builder.setMessage(R.string.please_login_to_message_the_host)
                builder.setPositiveButton(R.string.action_sign_in, SignInClickListener(h))
                builder.setNegativeButton(R.string.nevermind, LoginCancelListener())
                builder.create().show()
            }
            is ListingPreviewViewModel.ListingPreviewAction.RunWithCallback -> {
                // The callback wraps both the fragment and the action, so it can reach either when
                // runWithCallback invokes it.
                runWithCallback(h.requireActivity(), ActivityCallbackLambda(h, action))
            }
            is ListingPreviewViewModel.ListingPreviewAction.RunWithNavigator -> {
                runWithNavigator(h.requireActivity(), h.navigator)
            }
            is ListingPreviewViewModel.ListingPreviewAction.TrackedOpen -> {
                // The source screen is logged before opening, so the log entry exists even if
                // openTracked throws.
                h.logger.log(LogEvent.SourceScreen("listing detail page"), false)
                h.navigator.openTracked(h.requireContext(), action.target)
            }
            is ListingPreviewViewModel.ListingPreviewAction.OpenWithDetails -> {
                // The action's eight fields are passed in their declared order, followed by three
                // nulls.
                h.navigator.openWithDetails(
                    h.requireActivity(),
                    action.first,
                    action.second,
                    action.third,
                    action.fourth,
                    action.fifth,
                    action.sixth,
                    action.seventh,
                    action.eighth,
                    null,
                    null,
                    null
                )
            }
            ListingPreviewViewModel.ListingPreviewAction.Close -> {
                // Finishes the hosting activity, which closes this screen together with anything
                // else that activity shows.
                h.requireActivity().finish()
            }
        }
    }

}
