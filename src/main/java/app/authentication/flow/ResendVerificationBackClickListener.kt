/*
 * Back button handler that passes the click to the hosting activity's back press, so it acts like
 * the system back key.
 */
package app.authentication.flow

import android.view.View
import com.gardarel.authentication.ResendVerificationEmailFragment

class ResendVerificationBackClickListener(
    private val fragment: ResendVerificationEmailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
