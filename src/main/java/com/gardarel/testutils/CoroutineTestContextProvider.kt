/*
 * Points both the main and IO contexts of CoroutineContextProvider at one shared
 * UnconfinedTestDispatcher, so coroutines launched through the provider in tests start eagerly.
 */
package com.gardarel.testutils

import com.gardarel.utils.CoroutineContextProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.test.UnconfinedTestDispatcher

class CoroutineTestContextProvider: CoroutineContextProvider() {
    val testCoroutineDispatcher = UnconfinedTestDispatcher()

    override val mainContext: CoroutineContext = testCoroutineDispatcher
    override val ioContext: CoroutineContext = testCoroutineDispatcher
}
