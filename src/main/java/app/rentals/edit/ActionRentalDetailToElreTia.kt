/*
 * Navigation action toward the elreTia destination that passes a star selection and a fixed source
 * tag. arguments builds a new Bundle on each read, with the keys requestedStarSelection and
 * source.
 */
package app.rentals.edit

import androidx.navigation.NavDirections
import android.os.Bundle
import com.gardarel.js.R

class ActionRentalDetailToElreTia(val requestedStarSelection: Int) : NavDirections {
    override val actionId: Int = R.id.action_rentalDetail_to_elreTia

    /**
     * The same for every instance, so equality and hash in effect vary only with
     * requestedStarSelection.
     */
    val source : String = "rentalDetailPage"

    override val arguments: Bundle
        get() {
            val returnBundle = Bundle()
            returnBundle.putInt("requestedStarSelection", requestedStarSelection)
            returnBundle.putString("source", source)
            return returnBundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRentalDetailToElreTia) return false
        if (!source.equals(other.source)) return false
        if (!requestedStarSelection.equals(other.requestedStarSelection)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // An Int adds as its own value, so a selection of 4 gives 31 times the source hash plus 4.
        result = 31 * result + requestedStarSelection
        return result
    }

    override fun toString(): String {
        return "ActionRentalDetailToElreTia(source=$source, requestedStarSelection=$requestedStarSelection)"
    }
}
