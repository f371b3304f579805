/*
 * Returns a callback that launches a new coroutine in the given scope, running LoadDataCoroutine
 * on dataSource, each time it is called.
 */
package com.gardarel.listings.preview.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.x5_2

fun LaunchDataCoroutine(dataSource: x5_2, scope: CoroutineScope): () -> Unit {
    return { scope.launch(block = LoadDataCoroutine(dataSource)) }
}
