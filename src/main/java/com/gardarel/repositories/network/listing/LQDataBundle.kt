/*
 * Moves a bundle of listing-related state through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must stay in lockstep: fields are written and read in the same order,
 * the nullable state carries a 0/1 flag, and each variation list is prefixed with its length.
 */
package com.gardarel.repositories.network.listing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.ListingVariation
import com.gardarel.models.User
import app.listing.repository.LQState

/**
 * Holds an optional server state beside the working lqState, two User values and three
 * ListingVariation lists; as a data class, equality and copy cover all eight constructor fields.
 */
@Keep
data class LQDataBundle(
    val serverLQState: LQState?,
    val lqState: LQState,
    val user: User,
    val userAtLaunch: User,
    val stagedVariationsAtLaunch: List<ListingVariation>,
    val originalVariationsAtLaunch: List<ListingVariation>,
    val stagedVariations: List<ListingVariation>,
    val targetStatuses: List<String>
): Parcelable {
    /**
     * Runs the LQState-receiver lambda on the current lqState and returns a bundle with only that
     * field replaced; copy is shallow, so lists and users are shared with this instance.
     */
    fun copyWithLQStateUpdate(lqStateUpdateOperation: LQState.() -> LQState): LQDataBundle {
        return copy(lqState = lqState.lqStateUpdateOperation())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable state is prefixed with a presence flag
        if (serverLQState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serverLQState.writeToParcel(dest, flags)
        }
        lqState.writeToParcel(dest, flags)
        dest.writeParcelable(user, flags)
        dest.writeParcelable(userAtLaunch, flags)
        // Each list goes out as its size followed by that many elements, so two staged variations
        // become 2 and then two parcelables; the reader depends on that count.
        dest.writeInt(stagedVariationsAtLaunch.size)
        stagedVariationsAtLaunch.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(originalVariationsAtLaunch.size)
        originalVariationsAtLaunch.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(stagedVariations.size)
        stagedVariations.forEach { dest.writeParcelable(it, flags) }
        dest.writeStringList(targetStatuses)
    }

    override fun describeContents(): Int = 0

    class Creator: Parcelable.Creator<LQDataBundle> {
        override fun createFromParcel(parcel: Parcel): LQDataBundle {
            // A 0 flag yields null without reading further, and any other value reads a full
            // LQState.
            val serverLQState = if (parcel.readInt() == 0) null else LQState.CREATOR.createFromParcel(parcel)
            val lqState = LQState.CREATOR.createFromParcel(parcel)
            // The !! turns a null User entry into a NullPointerException rather than a null field.
            val user = parcel.readParcelable<User>(LQDataBundle::class.java.classLoader)!!
            val userAtLaunch = parcel.readParcelable<User>(LQDataBundle::class.java.classLoader)!!
            val stagedVariationsAtLaunchSize = parcel.readInt()
            // The count read just above both sizes the list and drives the repeat, so any change
            // in write order would misalign every later read.
            val stagedVariationsAtLaunch = ArrayList<ListingVariation>(stagedVariationsAtLaunchSize)
            repeat(stagedVariationsAtLaunchSize) {
                stagedVariationsAtLaunch.add(
                    parcel.readParcelable<ListingVariation>(LQDataBundle::class.java.classLoader) as ListingVariation
                )
            }
            val originalVariationsAtLaunchSize = parcel.readInt()
            val originalVariationsAtLaunch = ArrayList<ListingVariation>(originalVariationsAtLaunchSize)
            repeat(originalVariationsAtLaunchSize) {
                originalVariationsAtLaunch.add(
                    parcel.readParcelable<ListingVariation>(LQDataBundle::class.java.classLoader) as ListingVariation
                )
            }
            val stagedVariationsSize = parcel.readInt()
            val stagedVariations = ArrayList<ListingVariation>(stagedVariationsSize)
            repeat(stagedVariationsSize) {
                stagedVariations.add(
                    parcel.readParcelable<ListingVariation>(LQDataBundle::class.java.classLoader) as ListingVariation
                )
            }
            val targetStatuses = parcel.createStringArrayList()!!

            return LQDataBundle(
                serverLQState,
                lqState,
                user,
                userAtLaunch,
                stagedVariationsAtLaunch,
                originalVariationsAtLaunch,
                stagedVariations,
                targetStatuses
            )
        }

        override fun newArray(size: Int): Array<LQDataBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LQDataBundle> = Creator()
    }
}
