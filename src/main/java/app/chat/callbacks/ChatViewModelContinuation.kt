/*
 * Carries the suspended state of loadDialogItem for one view model: the pending resource, dialog
 * item and caller are kept here across suspensions, and invokeSuspend resumes loadDialogItem with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.chat.dialog.ChatListItem
import app.review.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChatViewModelContinuation(val viewModel: ChatDialogViewModel, continuation: Continuation<*>?) : ContinuationImpl(continuation as Continuation<Any?>?) {

	var label: Int = 0
	var pendingResult: Resource<*>? = null
	var pendingDialogState: ChatListItem? = null
	var callerViewModel: ChatDialogViewModel? = null
	var result: Result<Any?> = Result.success(null)

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// The sign bit flags a resumption, so loadDialogItem reuses this object and continues from
		// label instead of restarting.
		this.label = label or Int.MIN_VALUE
		return ChatDialogViewModel.loadDialogItem(viewModel, null, this)
	}
}
