/*
 * A suspend block for launch whose only step is calling c() on the given data source.
 */
package com.gardarel.listings.preview.details

import kotlinx.coroutines.CoroutineScope
import v1.x5_2

internal fun LoadDataCoroutine(dataSource: x5_2): suspend CoroutineScope.() -> Unit = {
    dataSource.c()
}
