/*
 * Suspends on the view model's e call and returns its result.
 */
package com.gardarel.listings.preview.details

import v1.x5_2

internal suspend fun loadMore(viewModel: x5_2) = viewModel.e()
