/*
 * Builds the report view model from the fragment's chat repository, conversation id, resources and
 * logger, whatever class is requested.
 */
package app.lordelin.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.chat.lordelin.LordeLinFragment

class ReportViewModelFactory(
    private val fragment: LordeLinFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(aClass: Class<T>): T {
        fragment.run {
            // Callers must ask for ReportViewModel, since the cast to T is unchecked.
            return ReportViewModel(
                chatRepository,
                args.conversationId,
                resources,
                logger
            ) as T
        }
    }
}
