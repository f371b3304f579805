/*
 * Forwards each page index emitted by a flow, unchanged, to the supplied active-page setter.
 */
package com.gardarel.profile.performancetab

import kotlinx.coroutines.flow.FlowCollector

class PageIndexCollector(
    private val setPerformanceTabActivePage: (Int) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        setPerformanceTabActivePage(value)
    }
}
