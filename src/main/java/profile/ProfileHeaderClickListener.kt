/*
 * Click listener that asks the header model's tab interface to open the public profile editor,
 * ignoring which view was clicked.
 */
package profile

import android.view.View

class ProfileHeaderClickListener(private val model: ProfileHeaderEpoxyModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.tabInterface.openPublicProfileEdit()
        return
    }
}
