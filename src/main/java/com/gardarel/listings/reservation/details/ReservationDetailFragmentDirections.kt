/*
 * Builds the NavDirections for each navigation action that leaves the reservation detail screen.
 * Each private data class pairs an action id from R.id with a Bundle of its arguments, and callers
 * get instances only from the companion's factory functions. Object arguments are stored as
 * Parcelable if the model class implements it, else as Serializable. If the class implements
 * neither, an UnsupportedOperationException is thrown, but only when arguments is read, not when
 * the directions object is created. Being data classes, two directions with equal argument values
 * compare equal.
 */
package com.gardarel.listings.reservation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gardarel.listings.R
import com.gardarel.models.Reservation
import com.gardarel.models.User
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the action
 * types and their factories.
 */
class ReservationDetailFragmentDirections private constructor() {
    private data class ActionReservationDetailFragmentToStorageNoteFragment(
        val storageNote: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_reservationDetailFragment_to_storageNoteFragment

        /**
         * The getter builds a new Bundle on every read, so changes to a returned Bundle do not
         * carry over to later reads; a null note is stored as a null string under storageNote.
         */
        override val arguments: Bundle get() = Bundle().also {
            it.putString("storageNote", this.storageNote)
        }
    }

    private data class
    ActionReservationDetailFragmentToEvictionConfirmationFragment(
        val reservation: Reservation?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_reservationDetailFragment_to_evictionConfirmationFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() = Bundle().also {
            // The test looks at the declared class Reservation, not the runtime instance, so the
            // same branch is taken on every call. A null reservation passes the nullable cast and
            // is stored as a null value under the key reservation.
            if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
                it.putParcelable("reservation", this.reservation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
                it.putSerializable("reservation", this.reservation as Serializable?)
            } else {
                // This is reached only if Reservation implements neither interface, and it
                // surfaces when the navigation framework or a caller reads arguments.
                throw
                UnsupportedOperationException(Reservation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class ActionReservationDetailFragmentToDeclineFragment(
        val reservation: Reservation?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_reservationDetailFragment_to_declineFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() = Bundle().also {
            // Storage is identical to the eviction action; only the action id differs, so both
            // destinations read the key reservation the same way.
            if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
                it.putParcelable("reservation", this.reservation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
                it.putSerializable("reservation", this.reservation as Serializable?)
            } else {
                throw
                UnsupportedOperationException(Reservation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class ActionReservationDetailFragmentToHostCongratsFragment(
        val dataBundle: ReservationDataBundle
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_reservationDetailFragment_to_hostCongratsFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() = Bundle().also {
            // dataBundle is non-null, so the cast uses the non-nullable Parcelable type, unlike
            // the nullable reservation casts above.
            if (Parcelable::class.java.isAssignableFrom(ReservationDataBundle::class.java)) {
                it.putParcelable("dataBundle", this.dataBundle as Parcelable)
            } else {
                if (Serializable::class.java.isAssignableFrom(ReservationDataBundle::class.java)) {
                    it.putSerializable("dataBundle", this.dataBundle as Serializable)
                } else {
                    throw
                    UnsupportedOperationException(ReservationDataBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    private data class
    ActionReservationDetailFragmentToHostEndReservationFragment(
        val reservation: Reservation,
        val renter: User
    ) : NavDirections {
        override val actionId: Int = R.id.action_reservationDetailFragment_to_hostEndReservationFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() = Bundle().also {
            // Reservation and User are checked separately, each picking its own storage form. If
            // User supports neither form, the exception is thrown after reservation has already
            // been put, and the partly filled Bundle is lost with it.
            if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
                it.putParcelable("reservation", this.reservation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
                it.putSerializable("reservation", this.reservation as Serializable)
            } else {
                throw
                UnsupportedOperationException(Reservation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The renter goes under the key renter, which the destination must read with the
            // matching Parcelable or Serializable getter.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                it.putParcelable("renter", this.renter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                it.putSerializable("renter", this.renter as Serializable)
            } else {
                throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class
    ActionReservationDetailFragmentToHostCancelReservationFragment(
        val reservation: Reservation,
        val renter: User
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_reservationDetailFragment_to_hostCancelReservationFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() = Bundle().also {
            // Same two-key layout as the end-reservation action, with reservation and renter,
            // differing only in the destination action id.
            if (Parcelable::class.java.isAssignableFrom(Reservation::class.java)) {
                it.putParcelable("reservation", this.reservation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Reservation::class.java)) {
                it.putSerializable("reservation", this.reservation as Serializable)
            } else {
                throw
                UnsupportedOperationException(Reservation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                it.putParcelable("renter", this.renter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                it.putSerializable("renter", this.renter as Serializable)
            } else {
                throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        /**
         * Each factory returns the private data class typed as NavDirections, so callers see only
         * actionId and arguments and cannot reach the argument fields.
         */
        @Suppress("Deprecation")
        fun actionReservationDetailFragmentToStorageNoteFragment(storageNote: String?):
            NavDirections = ActionReservationDetailFragmentToStorageNoteFragment(
            storageNote
        )

        @Suppress("Deprecation")
        fun
        /**
         * Accepts a null reservation, which reaches the destination as a null value under
         * reservation.
         */
        actionReservationDetailFragmentToEvictionConfirmationFragment(reservation: Reservation?):
            NavDirections = ActionReservationDetailFragmentToEvictionConfirmationFragment(
            reservation
        )

        @Suppress("Deprecation")
        fun actionReservationDetailFragmentToDeclineFragment(reservation: Reservation?):
            NavDirections = ActionReservationDetailFragmentToDeclineFragment(
            reservation
        )

        /**
         * The data bundle is required here; passing it is the only way to set the destination's
         * dataBundle argument.
         */
        @Suppress("Deprecation")
        fun actionReservationDetailFragmentToHostCongratsFragment(
            dataBundle: ReservationDataBundle
        ): NavDirections =
            ActionReservationDetailFragmentToHostCongratsFragment(
            dataBundle
        )

        @Suppress("Deprecation")
        fun actionReservationDetailFragmentToHostEndReservationFragment(
            reservation: Reservation,
            renter: User
        ): NavDirections =
            ActionReservationDetailFragmentToHostEndReservationFragment(
            reservation,
            renter
        )

        /**
         * The argument order is reservation first, then renter; both are non-null and end up under
         * separate keys.
         */
        @Suppress("Deprecation")
        fun actionReservationDetailFragmentToHostCancelReservationFragment(
            reservation: Reservation,
            renter: User
        ): NavDirections =
            ActionReservationDetailFragmentToHostCancelReservationFragment(
            reservation,
            renter
        )
    }
}
