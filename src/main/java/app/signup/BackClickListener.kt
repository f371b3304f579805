/*
 * Click listener that sends taps on the create-account screen to the hosting activity's back-press
 * handling.
 */
package app.signup

import android.view.View
import com.gardarel.authentication.createaccount.CreateAccountFragment

class BackClickListener(
    private val fragment: CreateAccountFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.requireActivity().onBackPressed()
    }
}
