/*
 * Holds the picker's navigation argument, an int array of preselected listing ids, and reads it
 * from a Bundle. Equality, hash and text are overridden because the array property would otherwise
 * be compared by identity.
 */
package privador.handlers

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Arrays

data class PrivaDorFragmentArgs(
    val selectedListingIds: IntArray,
) : NavArgs {

    // The array is compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivaDorFragmentArgs) return false
        // For example, two args built from separate [1, 2] arrays are equal, while [1, 2] and [2,
        // 1] differ because order counts.
        if (!Arrays.equals(this.selectedListingIds, other.selectedListingIds)) return false
        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(this.selectedListingIds)
    }

    override fun toString(): String {
        // The text lists the array's elements rather than its identity.
        return "PrivaDorFragmentArgs(selectedListingIds=" + Arrays.toString(this.selectedListingIds) + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivaDorFragmentArgs {
            bundle.classLoader = PrivaDorFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw IllegalArgumentException, while an empty
            // array is accepted.
            if (!bundle.containsKey("selectedListingIds")) {
                throw IllegalArgumentException("Required argument \"selectedListingIds\" is missing and does not have an android:defaultValue")
            } else {
                val selectedListingIds = bundle.getIntArray("selectedListingIds")
                    ?: throw IllegalArgumentException("Argument \"selectedListingIds\" is marked as non-null but was passed a null value.")
                return PrivaDorFragmentArgs(selectedListingIds)
            }
        }
    }
}
