/*
 * Holds the required place argument for the search results screen and converts it to and from a
 * Bundle under the key "place". This is the title shown in the toolbar.
 */
package com.gardarel.search

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SearchResultsFragmentArgs(
    val place: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("place", this.place)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultsFragmentArgs {
            // Sets the class loader so values read from the bundle resolve with this class's
            // loader.
            bundle.classLoader = SearchResultsFragmentArgs::class.java.classLoader
            // The argument must be present and non-null. A missing key or a null value each throws
            // IllegalArgumentException, so a valid args object always has a place.
            val __place : String?
            if (bundle.containsKey("place")) {
                __place = bundle.getString("place")
                if (__place == null) {
                    throw IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
            }
            return SearchResultsFragmentArgs(place = __place)
        }
    }
}
