/*
 * Suspends on the view model's c call and returns its result.
 */
package com.gardarel.listings.preview.details

import v1.x5_2

internal suspend fun refreshListing(viewModel: x5_2) = viewModel.c()
