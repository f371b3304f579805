/*
 * Matches the activity's save menu item to an enabled flag, colouring its title blue when enabled
 * and gray when not.
 */
package app.profile2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import com.gardarel.js.R
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity

class SaveMenuObserver(
    private val activity: EditPublicProfileActivity
) : Observer<Boolean?> {
    override fun onChanged(saveButtonEnabled: Boolean?) {
        val menuItem = activity.saveMenuItem;
        menuItem?.isEnabled = saveButtonEnabled!!

        // Reads the state back from the item, so a missing item counts as disabled.
        val isEnabled = menuItem?.isEnabled ?: false
        val colorCode = if (isEnabled) R.color.blue_60_dynamic else R.color.gray_40_dynamic
        val str = SpannableString(menuItem?.title.toString())
        // The colour span covers the whole title, from 0 to its length.
        str.setSpan(ForegroundColorSpan(activity.getColor(colorCode)), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        menuItem?.title = str
    }
}
