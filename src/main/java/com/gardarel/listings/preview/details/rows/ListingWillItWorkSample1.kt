/*
 * Declares a private composable whose empty body emits nothing.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.runtime.Composable

@Composable
private fun ListingWillItWorkSample() {
}
