/*
 * Toolbar menu listener that passes the save-and-exit item to the view model and reports every
 * click as handled, including clicks on other items.
 */
package app.dialog

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class ToolbarMenuListener(private val activity: ListingQuestionnaireActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_and_exit) activity.viewModel.onSaveAndExitClicked()
        return true
    }
}
