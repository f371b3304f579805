/*
 * Wraps the optional prefill email argument for the email login screen and moves it into and out
 * of a Bundle, using the same key both ways.
 */
package com.gardarel.authentication.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailLoginFragmentArgs(
    val prefillEmailAddress:String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prefillEmailAddress", this.prefillEmailAddress)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : EmailLoginFragmentArgs {
            bundle.classLoader = EmailLoginFragmentArgs::class.java.classLoader
            return EmailLoginFragmentArgs(
                prefillEmailAddress = when {
                    // A key stored with a null value still counts as present and gives null; only
                    // a missing key falls back to the empty string.
                    bundle.containsKey("prefillEmailAddress") -> bundle.getString("prefillEmailAddress")
                    else -> ""
                }
            )
        }
    }
}
