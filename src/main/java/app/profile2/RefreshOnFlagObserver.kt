/*
 * Redraws the fragment's avatar whenever the loading flag changes, ignoring the value.
 */
package app.profile2

import androidx.lifecycle.Observer

class RefreshOnFlagObserver(
    private val fragment: EditPublicProfileFragment
) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        fragment.refreshAvatar()
    }
}
