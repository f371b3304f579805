/*
 * Carries the single required redirect URL for the intro screen and converts it to and from a
 * Bundle under the key stripeRedirectUrl.
 */
package com.gardarel.earnings.stripeintro

import android.os.Bundle

import androidx.navigation.NavArgs

data class StripeIntroFragmentArgs(val stripeRedirectUrl: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("stripeRedirectUrl", this.stripeRedirectUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StripeIntroFragmentArgs {
            val __stripeRedirectUrl : String?
            bundle.setClassLoader(StripeIntroFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("stripeRedirectUrl")) {
                __stripeRedirectUrl = bundle.getString("stripeRedirectUrl")
                if (__stripeRedirectUrl == null) {
                    throw IllegalArgumentException(
                        "Argument \"stripeRedirectUrl\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"stripeRedirectUrl\" is missing and does not have an android:defaultValue"
                )
            }
            // The compiler accepts the String? value here because both null paths above throw
            // first.
            return StripeIntroFragmentArgs(__stripeRedirectUrl)
        }
    }
}
