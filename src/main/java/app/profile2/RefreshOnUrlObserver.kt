/*
 * Redraws the fragment's avatar whenever the observed location string changes, ignoring the value.
 */
package app.profile2

import androidx.lifecycle.Observer

class RefreshOnUrlObserver(
    private val fragment: EditPublicProfileFragment
): Observer<String?> {
    override fun onChanged(str: String?) {
        fragment.refreshAvatar()
    }
}
