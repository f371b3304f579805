/*
 * Observer of a chat items resource that, on Success only, builds chat items in a view model
 * coroutine and sets them on the given LiveData.
 */
package app.chat.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.review.Resource
import app.review.Success
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.chat.dialog.ChatItemsState
import com.gardarel.chat.dialog.ChatListItem
import kotlinx.coroutines.launch

class LoadOnSuccessLambda(
    private val liveData: MutableLiveData<ChatItemsState>,
    private val viewModel: ChatDialogViewModel
) : (Resource<List<ChatListItem>>) -> Unit {
    override fun invoke(resource: Resource<List<ChatListItem>>) {
        // Other resource states are ignored, so the LiveData keeps its last value.
        if (resource is Success) {
            viewModel.viewModelScope.launch {
                liveData.value = viewModel.buildChatItems(resource)
            }
        }
    }
}
