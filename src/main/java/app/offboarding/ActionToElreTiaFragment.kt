/*
 * Navigation action to the ElreTia destination that passes the requested star selection and a
 * fixed source string as bundle arguments.
 */
package app.offboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.js.R

internal class ActionToElreTiaFragment(
    private val requestedStarSelection: Int
) : NavDirections {
    override val actionId: Int = R.id.action_renterOffBoardingFragment_to_elreTiaFragment

    /**
     * Constant, so equality and hashing in effect depend only on requestedStarSelection.
     */
    private val source: String = "cancellation"

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("requestedStarSelection", requestedStarSelection)
            putString("source", source)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToElreTiaFragment) return false
        if (source != other.source) return false
        return requestedStarSelection == other.requestedStarSelection
    }

    /**
     * For example, selection 3 hashes to source.hashCode() * 31 + 3.
     */
    override fun hashCode(): Int = source.hashCode() * 31 + requestedStarSelection

    override fun toString(): String =
        "ActionRenterOffBoardingFragmentToElreTiaFragment(source=$source, requestedStarSelection=$requestedStarSelection)"
}
