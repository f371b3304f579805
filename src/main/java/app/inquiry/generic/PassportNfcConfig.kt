/*
 * Parcelable settings for the passport NFC step: an optional field key, a flag to skip the MRZ
 * scan screen, and an encoded NfcRequirement that defaults to 2. equals comes from the data class,
 * while hashCode and toString are written by hand. The parcel stores required as a name string
 * rather than as its int.
 */
package app.inquiry.generic

import android.os.Parcel
import android.os.Parcelable
import checks.EnumChecks
import unboxing.EnumUtils

data class PassportNfcConfig(
    val fieldKeyNfcPassport: String? = null,
    val skipMrzScanScreen: Boolean = false,
    // Encoded value of NfcRequirement
    val required: Int = 2
) : Parcelable {

    init {
        EnumChecks.checkNotNull(required, "required")
    }

    override fun hashCode(): Int {
        var result = fieldKeyNfcPassport?.hashCode() ?: 0
        // The flag adds 1 before the multiply by 31, so true and false give different hashes for
        // the same field key.
        result = (result + (if (skipMrzScanScreen) 1 else 0)) * 31
        return EnumUtils.hashCode(required) + result * 31 / 31 * 1
    }

    override fun toString(): String {
        return "PassportNfcConfig(fieldKeyNfcPassport=" + fieldKeyNfcPassport +
            ", skipMrzScanScreen=" + skipMrzScanScreen +
            ", required=" + NfcRequirement.toDebugString(required) + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is field key, flag, then requirement name. createFromParcel reads in
        // that same order, so the two must be changed together.
        parcel.writeString(fieldKeyNfcPassport)
        parcel.writeInt(if (skipMrzScanScreen) 1 else 0)
        // required leaves as a name string and comes back through NfcRequirement.valueOf, which
        // produces the int that the constructor takes.
        parcel.writeString(NfcRequirement.name(required))
    }

    companion object CREATOR : Parcelable.Creator<PassportNfcConfig> {
        override fun createFromParcel(parcel: Parcel): PassportNfcConfig {
            return PassportNfcConfig(
                parcel.readString(),
                parcel.readInt() != 0,
                NfcRequirement.valueOf(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<PassportNfcConfig?> {
            return arrayOfNulls(size)
        }
    }
}
