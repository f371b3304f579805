package view.clicks

import android.view.View
import com.stripe.android.stripe3ds2.views.c_2

// Shared click listener; [location] tells which kind of target [clearable] is.
class ChallengeClickListener(
    private val clearable: Any,
    private val location: Int
) : View.OnClickListener {
    /**
     * Location 0 expects a Resettable and any other value c_2; a mismatched target throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (location) {
            0 -> (clearable as Resettable).reset()
            else -> with(clearable as c_2) {
                b0().g.i(X())
            }
        }
    }
}
