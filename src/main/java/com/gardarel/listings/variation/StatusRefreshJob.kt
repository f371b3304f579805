package com.gardarel.listings.variation

import m1.l0_2

class StatusRefreshJob(private val viewModel: l0_2) {

    // Scrolls the list back to its first item.
    suspend fun refresh() {
        viewModel.f(0, 0)
    }
}
