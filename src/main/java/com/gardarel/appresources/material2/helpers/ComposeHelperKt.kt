/*
 * Flow collection helpers tied to a coroutine scope or to a lifecycle owner.
 */
package com.gardarel.appresources.material2.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

private fun <T> CoroutineScope.collectAsEffectBlock(
  flow: Flow<T>,
  context: CoroutineContext,
  block: (T) -> Unit
) {
  // flowOn moves the upstream flow, including block, onto context, and launchIn starts the
  // collection in this scope without waiting for it.
  flow
    .onEach { block(it) }
    .flowOn(context)
    .launchIn(this)
}

fun <T> Flow<T>.observeWithLifecycle(
  lifecycleOwner: LifecycleOwner,
  minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
  action: suspend (T) -> Unit
) {
  // Collection runs only while the lifecycle is at least minActiveState (STARTED by default),
  // restarts on each return to it, and ends when lifecycleScope is cancelled.
  lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(action)
  }
}
