/*
 * For each emitted string, cancels the job held in the shared Ref and, if shouldScroll is set,
 * launches a new one in scope that calls the list state's f with 0 and 0.
 */
package com.gardarel.chat.conversation.home.messages.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LatestMessageCollector(
    private val job: Ref.ObjectRef<Job?>,
    private val shouldScroll: Boolean,
    private val scope: CoroutineScope,
    private val state: LazyListState,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The emitted value is ignored; with shouldScroll false, the Ref keeps the cancelled job.
        job.element?.cancel()
        if (shouldScroll) {
            job.element = scope.launch { state.f(0, 0) }
        }
    }
}
