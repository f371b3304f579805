/*
 * Carries the place argument this screen requires and converts it to and from a Bundle under the
 * key "place", with fromBundle reading back what toBundle writes.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import androidx.navigation.NavArgs

data class SQVehicleExposureFragmentArgs(
    val place: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("place", this.place)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SQVehicleExposureFragmentArgs {
            // Sets the class loader before any values are read.
            bundle.setClassLoader(SQVehicleExposureFragmentArgs::class.java.classLoader)
            val __place : String?
            if (bundle.containsKey("place")) {
                __place = bundle.getString("place")
                if (__place == null) {
                    throw IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
            }
            return SQVehicleExposureFragmentArgs(__place)
        }
    }
}
