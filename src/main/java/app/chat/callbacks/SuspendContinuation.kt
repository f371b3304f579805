/*
 * Holds a paused loadConversation call. On resumption, invokeSuspend stores the result, sets the
 * top bit of flags and re-enters loadConversation with itself as the continuation. The suppression
 * lets the file use the internal ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of ChatDialogViewModel.loadConversation
class SuspendContinuation(
    val owner: ChatDialogViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var viewModel: ChatDialogViewModel? = null

    var result: Any? = null

    var flags: Int = 0

    public override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value

        // Marks the call as a resumption
        this.flags = this.flags or Int.MIN_VALUE

        return ChatDialogViewModel.loadConversation(owner, null, this)
    }
}
