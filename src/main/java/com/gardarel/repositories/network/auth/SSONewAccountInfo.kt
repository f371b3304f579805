/*
 * Carries an SSO provider value, a token, an email and optional first and last names as an Android
 * Parcelable. writeToParcel and createFromParcel must handle the five strings in the same order,
 * with sso stored by its enum name.
 */
package com.gardarel.repositories.network.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SSONewAccountInfo(
    val sso: SupportedSSO,
    val token: String,
    val email: String,
    val firstName: String?,
    val lastName: String?
) : android.os.Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SSONewAccountInfo> {
        override fun createFromParcel(parcel: Parcel): SSONewAccountInfo {
            // Fields are read back in write order. A null in any of the first three slots fails
            // the !! check, and an unknown provider name makes valueOf throw
            // IllegalArgumentException.
            return SSONewAccountInfo(
                parcel.readString()!!.let(SupportedSSO::valueOf),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SSONewAccountInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sso.name)
        dest.writeString(token)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }
}
