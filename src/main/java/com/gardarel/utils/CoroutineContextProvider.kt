/*
 * Supplies the main and IO coroutine contexts, each resolved lazily on first read, through an open
 * injectable class so a subclass can override either one.
 */
package com.gardarel.utils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class CoroutineContextProvider @Inject constructor() {
    open val mainContext: CoroutineContext by lazy { Dispatchers.Main }
    open val ioContext: CoroutineContext by lazy { Dispatchers.IO }
}
