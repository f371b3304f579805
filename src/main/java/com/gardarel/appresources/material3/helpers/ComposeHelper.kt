/*
 * Extension functions that collect a Flow from inside composition, each in a LaunchedEffect keyed
 * on Unit, so collection starts once and is cancelled when the composable leaves composition.
 */
package com.gardarel.appresources.material3.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun <T> Flow<T>.collectAsEffect(
    block: (T) -> Unit,
    context: CoroutineContext
) {
    // Keyed on Unit, the effect is not restarted on recomposition, so it keeps the block and
    // context from the first composition; flowOn moves the onEach step into context, and launchIn
    // collects in the effect's scope.
    LaunchedEffect(Unit) {
        this@collectAsEffect.onEach { block(it) }
            .flowOn(context)
            .launchIn(this)
    }
}

@Composable
fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    LaunchedEffect(Unit) {
        // Pauses below minActiveState and resumes on return; the collection runs in the effect,
        // so it is cancelled on leaving composition.
        this@observeWithLifecycle.flowWithLifecycle(
            lifecycleOwner.lifecycle,
            minActiveState
        )
        .collect { action(it) }
    }
}
