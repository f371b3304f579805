/*
 * A suspending extension that calls the dismiss function once. It drops the returned Job without
 * joining or cancelling it.
 */
package com.gardarel.earnings.transactions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private suspend fun CoroutineScope.dismissBottomSheetLaunch(
    dismissBottomSheet: () -> Job
) {
    dismissBottomSheet.invoke()
}
