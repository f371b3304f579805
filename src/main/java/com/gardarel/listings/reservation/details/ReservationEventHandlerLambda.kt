/*
 * Turns each ReservationDetailsViewModel navigation event into one action: a callback supplied by
 * the caller, a Navigator call, or a short toast. Implementing Function1 lets an instance be
 * passed wherever a (NavigationEvent) -> Unit handler is expected. Events that carry a parameter
 * object are unpacked into fields before the Navigator call. Any Android work uses the context or
 * activity held by the instance.
 */
package com.gardarel.listings.reservation.details

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.gardarel.models.Photo
import com.gardarel.models.Reservation
import app.navigation4.Navigator

internal class ReservationEventHandlerLambda(
    private val onDismissEvent: (ReservationDetailsViewModel.NavigationEvent.NavigateBack) -> Unit,
    private val appCoordinator: Navigator,
    private val context: android.content.Context,
    private val activity: ComponentActivity,
    private val onReservationClick: (Reservation) -> Unit,
    private val onPhotoClick: (Photo) -> Unit,
    private val onFinished: () -> Unit,
) : Function1<ReservationDetailsViewModel.NavigationEvent, Unit> {

    override fun invoke(event: ReservationDetailsViewModel.NavigationEvent) {
        when (event) {
            is ReservationDetailsViewModel.NavigationEvent.NavigateBack -> {
                // NavigateBack is passed unchanged to onDismissEvent, which receives the narrowed
                // event type rather than the general one.
                onDismissEvent(event)
            }

            is ReservationDetailsViewModel.NavigationEvent.LaunchMessageScreen -> {
                val dto = event.params
                appCoordinator.launchMessageScreen(
                    context,
                    dto.conversationId,
                    dto.correspondentUserId,
                    prepopulatedMessage = dto.prepopulatedMessage,
                    prepopulatedListings = dto.prepopulatedListings,
                )
            }

            is ReservationDetailsViewModel.NavigationEvent.LaunchPayoutHistory -> {
                val dto = event.data
                appCoordinator.openPayoutHistory(context, dto.payoutId)
            }

            is ReservationDetailsViewModel.NavigationEvent.ShowBottomSheet -> {
                // The smart cast to AppCompatActivity is what makes supportFragmentManager
                // reachable for the cancellation dialog. Any other ComponentActivity gets a toast
                // and no dialog.
                if (activity is AppCompatActivity) {
                    val dto = event.bundle
                    val reservation = dto.reservation
                    val listing = dto.listing
                    val renter = dto.renter
                    val fragmentManager = activity.supportFragmentManager
                    appCoordinator.showCancellationDialog(
                        reservation, listing, renter, fragmentManager,
                    )
                } else {
                    Toast.makeText(
                        activity,
                        "This activity can not launch bottom sheet",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            is ReservationDetailsViewModel.NavigationEvent.ShowPhoto -> {
                // Here the event's reservation, not a photo, goes to onReservationClick. OpenPhoto
                // is the branch that forwards a Photo to onPhotoClick.
                onReservationClick(event.reservation)
            }

            is ReservationDetailsViewModel.NavigationEvent.ShowPolicy -> {
                appCoordinator.openPolicy(context, event.policy)
            }

            is ReservationDetailsViewModel.NavigationEvent.ShowCancellation -> {
                appCoordinator.showCancellation(context, event.data.cancellationId)
            }

            is ReservationDetailsViewModel.NavigationEvent.ShowHost -> {
                // Unlike the other Navigator calls, the listing calendar is opened with the
                // activity rather than the context.
                appCoordinator.openCalendarForListing(activity, event.data.listingId)
            }

            is ReservationDetailsViewModel.NavigationEvent.ShowError -> {
                // The error text comes straight from the event and is shown with the context, not
                // the activity.
                Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            }

            is ReservationDetailsViewModel.NavigationEvent.OpenPhoto -> {
                onPhotoClick(event.photo)
            }

            // Dismiss is matched as a value rather than by type and carries no payload. It only
            // runs onFinished.
            ReservationDetailsViewModel.NavigationEvent.Dismiss -> {
                onFinished()
            }
        }
    }
}
