/*
 * A click forwards a back press to the activity that hosts the PrivaDorFragment.
 */
package privador.handlers

import android.view.View
import com.gardarel.chat.privador.PrivaDorFragment

class BackPressClickListener(val fragment: PrivaDorFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
