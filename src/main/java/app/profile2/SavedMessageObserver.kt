/*
 * On a true submit result, shows a saved-successfully alert whose callback finishes the hosting
 * activity; false does nothing.
 */
package app.profile2

import androidx.lifecycle.Observer
import app.banner.showAlert
import com.gardarel.js.R

class SavedMessageObserver(
    private val fragment: EditPublicProfileFragment
) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success)
            fragment.requireActivity()
                .showAlert(body = fragment.getString(R.string.saved_successfully)) {
                    fragment.requireActivity().finish()
                }
    }
}
