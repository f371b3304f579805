/*
 * Emits true on the shared flow; emit suspends while its buffer is full.
 */
package com.gardarel.profile.performancetab.earnings

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitShareActionTrigger(shareActionTriggerFlow: MutableSharedFlow<Boolean>) {
  shareActionTriggerFlow.emit(true)
}
