/*
 * Redraws the fragment's avatar whenever the photo URL changes, ignoring the value.
 */
package app.profile2

import androidx.lifecycle.Observer

class RefreshOnPhotoObserver(
    private val fragment: EditPublicProfileFragment
) : Observer<String?> {
    override fun onChanged(url: String?) {
        fragment.refreshAvatar()
    }
}
