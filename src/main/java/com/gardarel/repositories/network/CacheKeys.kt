/*
 * Builds the string keys under which repository data is stored in CoroutinesCache, grouped by
 * domain, and offers extension functions that delete related keys together. The clear helpers are
 * members of their nested objects, so callers need that object in scope, for example
 * with(CacheKeys.Listings), to call them on a cache. Only Reservations records the keys it builds,
 * so it can later delete all of them.
 */
package com.gardarel.repositories.network

import io.coroutines.cache.core.CoroutinesCache

object CacheKeys {
    object Users {
        fun userQuery(userQuery: String) = "UsersQuery$userQuery"
        fun currentUser(userId: Int) = "Users$userId"
        fun CoroutinesCache.clearUser(userId: Int) {
            deleteItem(currentUser(userId))
        }
        fun responseTime(userId: Int) = "UserResponseTime$userId"
        fun metadata(userQuery: String) = "UserMetadata$userQuery"
    }

    object Earnings {
        fun transfersForUser(userId: Int) = "Transfers.userId$userId"
    }

    object Referral {
        fun invitesForUser(userId: Int) = "InvitesForUser$userId"
    }

    object Search {
        fun query(place: String) = "SearchQuery$place"
    }

    object Listings {
        const val reservationListings: String = "ReservationListings"
        const val allListings = "Listings"
        /**
         * Both overloads share one prefix, so metaData(5) and metaData("5") produce the same key,
         * Listing.Metadata5.
         */
        fun metaData(listingId: Int) = "Listing.Metadata$listingId"
        fun metaData(listingIdQuery: String) = "Listing.Metadata$listingIdQuery"
        fun listing(listingId: Int) = "Listing$listingId"
        fun userListings(userId: Int) = "UserListings$userId"
        /**
         * Removes the two keys specific to listingId and the two list-wide keys, so the next read
         * of any of them misses the cache.
         */
        fun CoroutinesCache.clearListing(listingId: Int) {
            deleteItem(metaData(listingId))
            deleteItem(listing(listingId))
            deleteItem(allListings)
            deleteItem(reservationListings)
        }

        fun listingsOfOtherUser(userId: Int) = "ListingsOf$userId"
        fun userDrafts(userId: Int) = "DraftOf$userId"
    }

    object Chat {
        fun conversations(userId: Int) = "Chat$userId"
        fun CoroutinesCache.clearChat(userId: Int) {
            deleteItem(conversations(userId))
        }
    }

    object Reservations {
        /**
         * Gains one entry for each key built below, repeats included, for as long as the object
         * lives; it holds only keys built in this process.
         */
        val keyHistory = mutableListOf<String>()
        fun byIds(idQuery: String) = "ReservationIds$idQuery".also { keyHistory.add(it) }
        fun byHostId(hostId: Int) = "hostReservations$hostId".also { keyHistory.add(it) }
        fun byReservationId(reservationId: Int) =
            "ReservationId$reservationId".also { keyHistory.add(it) }

        fun byRenterId(renterId: Int) = "renterReservations$renterId".also { keyHistory.add(it) }
        fun byListingsQuery(listingIdQuery: String) =
            "ReservationForListings$listingIdQuery".also { keyHistory.add(it) }

        fun dmvItemTypes() = "DmvItemTypes".also { keyHistory.add(it) }
        fun metadata(reservationId: Int) = "ReservationMetadata$reservationId".also { keyHistory.add(it) }

        /**
         * Deletes every recorded key, duplicates included, and then empties the history, so a
         * later call only deletes keys built after this one.
         */
        fun CoroutinesCache.clearReservations() {
            keyHistory.forEach { deleteItem(it) }
            keyHistory.clear()
        }
    }

    object Payments {
        fun getPayments(userId: Int) = "Payments.userId$userId"
    }

    object Session {

        const val featureTypes = "featureTypes"
        fun CoroutinesCache.clearSession() {
            deleteItem(featureTypes)
            deleteItem(StorageFeatures.filtered(true))
            deleteItem(StorageFeatures.filtered(false))
        }

        object StorageFeatures {
            /**
             * filtered(true) gives featureTypes=>Outdoor:true; clearSession deletes both boolean
             * variants.
             */
            fun filtered(outdoor: Boolean = false) = "featureTypes=>Outdoor:" + outdoor
        }
    }

    object StorageTypes {
        /**
         * Nulls are joined as text, so filteredTypes(null, null) gives StorageType.null.null,
         * which differs from the key for any non-null pair.
         */
        fun filteredTypes(canStoreVehicle: Boolean?, exposure: String?) =
            "StorageType." + canStoreVehicle + "." + exposure
    }

    object Reviews {
        fun byListingsIds(listingIds: String) = "ReviewsForListingIds$listingIds"
        fun byHostId(hostId: Int) = "ReviewsForhostId$hostId"
        fun getByListingId(listingId: Int) = "getReviewsByListingId$listingId"
    }
}
