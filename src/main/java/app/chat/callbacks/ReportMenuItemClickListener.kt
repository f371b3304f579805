package app.chat.callbacks

import android.view.MenuItem
import com.gardarel.chat.dialog.ChatDialogFragment

class ReportMenuItemClickListener(private val fragment: ChatDialogFragment) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = this.fragment.getViewModel()
        // Reports the whole conversation by id; returning true consumes the click.
        viewModel.reportState.value = ReportRequest(viewModel.conversationId)
        return true
    }
}
