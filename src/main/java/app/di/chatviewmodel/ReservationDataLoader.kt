/*
 * Gathers what a reservation needs into one ReservationDataBundle through a chain of repository
 * calls. The reservation, its metadata and the organization terms are fetched first, and a
 * successful reservation then supplies the listingId and userId for the listing, owner, listing
 * metadata and vehicle option requests. A failure among the checked resources returns a combined
 * error with null data. forceRefresh is passed to every repository call here that accepts it.
 */
package app.di.chatviewmodel

import app.links.mapResource
import app.review.Resource
import app.review.Success
import app.review.errorFromResources
import com.gardarel.models.Listing
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository

class ReservationDataLoader(
    private val userRepository: UserRepository,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository
) {
    suspend fun loadReservationData(reservationId: Int, forceRefresh: Boolean): Resource<ReservationDataBundle> {
        val metadata = reservationRepository.getReservationMetadata(reservationId, forceRefresh)
        val reservation = reservationRepository.getReservation(reservationId, forceRefresh)
        val organizationTos = reservationRepository.getOrganizationTos(reservationId)

        // The later requests read reservation.data, so a failed metadata or reservation request
        // returns here before any of them run.
        if (metadata !is Success || reservation !is Success) {
            return errorFromResources(arrayOf(metadata, reservation)).withData<ReservationDataBundle>(null)
        }

        val listing = listingRepository.getListing(reservation.data.listingId, forceRefresh)
        val owner = userRepository.getUser(reservation.data.userId, forceRefresh)
        val listingMetadata = listingRepository.getListingMetadata(reservation.data.listingId, forceRefresh)
        // Vehicle options are requested only when the listing can store a vehicle, otherwise they
        // are an empty success. An option stays when its minimumDimension, with null counted as 0,
        // is at most the listing's longer side, with unknown size counted as 0: for length 20 and
        // width 12, an option of 18 stays and one of 25 is dropped.
        val options = if (listing.data?.canStoreVehicle == true) {
            reservationRepository.getAllowedVehicleOptions(reservation.data.listingId).mapResource { options ->
                // filter out options that are too big
                options.filter { it.minimumDimension ?: 0 <= listing.data?.getMaxDimension() ?: 0 }
            }
        } else Success(emptyList())
        
        // All four dependent resources must be Success before their data is read into the bundle.
        if (owner !is Success || listing !is Success || listingMetadata !is Success || options !is Success) {
            return errorFromResources(arrayOf(listing, listingMetadata, owner, options)).withData<ReservationDataBundle>(null)
        }

        return Success(
            ReservationDataBundle(
                reservation.data,
                metadata.data,
                options.data,
                owner.data,
                listing.data,
                listingMetadata.data,
                organizationTos.data
            )
        )
    }
}

// The longer side of the listing, or null when its size is not known.
private fun Listing.getMaxDimension(): Int? = listOfNotNull(length, width).maxOrNull()
