/*
 * Holds the suspended state of combineMessages between resumptions: the saved lists, counters and
 * view model outlive each suspension point, and resuming re-enters combineMessages with this
 * object so it continues from the stored state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ChatLoadContinuation protected constructor() : ContinuationImpl(null) {

    var state: Int = 0
    var listA: List<*>? = null
    var indexRef: Ref.IntRef? = null
    var listB: List<*>? = null
    var viewModel: ChatDialogViewModel? = null
    var listC: List<*>? = null
    var totalCount: Ref.IntRef? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption, so combineMessages reuses this object and its
        // stored fields instead of starting over.
        this.state = this.state or Int.MIN_VALUE
        return ChatDialogViewModel.combineMessages(null, null, null, null, null, null, this)
    }
}
