/*
 * Carries a reservation id, reservation, host, listing and optional existing review in one
 * Parcelable. writeToParcel writes the fields in a fixed order, and the nested creator reads them
 * back in that same order.
 */
package com.gardarel.rentals.review

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
data class ReviewDataBundle(
  val reservationId: Int,
  val reservation: Reservation,
  val host: User,
  val listing: Listing,
  val existingReview: Review?
) : Parcelable {

  /**
   * Zero means the parcel holds no file descriptors.
   */
  override fun describeContents(): Int = 0

  /**
   * The write order is int, reservation, host, listing, review, and it must match the reads in
   * createFromParcel or the fields shift.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(reservationId)
    parcel.writeParcelable(reservation, flags)
    parcel.writeParcelable(host, flags)
    parcel.writeParcelable(listing, flags)
    // A null existingReview is written as null and reads back as null.
    parcel.writeParcelable(existingReview, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReviewDataBundle> = ReviewDataBundleCreator()
  }

  class ReviewDataBundleCreator : Parcelable.Creator<ReviewDataBundle> {
    override fun createFromParcel(parcel: Parcel): ReviewDataBundle {
      // The three !! reads throw if a required object comes back null, and only the review may be
      // absent.
      return ReviewDataBundle(
        parcel.readInt(),
        parcel.readParcelable<Reservation>(ReviewDataBundle::class.java.classLoader)!!,
        parcel.readParcelable<User>(ReviewDataBundle::class.java.classLoader)!!,
        parcel.readParcelable<Listing>(ReviewDataBundle::class.java.classLoader)!!,
        parcel.readParcelable<Review>(ReviewDataBundle::class.java.classLoader)
      )
    }

    override fun newArray(size: Int): Array<ReviewDataBundle?> {
      // Every slot starts as null.
      return arrayOfNulls<ReviewDataBundle>(size)
    }
  }
}
