package verification

import android.os.Bundle
import androidx.navigation.NavArgs

/** The phone number that the one-time code was sent to. */
data class OtpLoginArgs(val phoneNumber: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OtpLoginArgs(
            bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Required argument \"phoneNumber\" is missing")
        )
    }
}
