/*
 * Wraps the price content in a Material Scaffold, passing the scaffold's inner padding and the
 * fragment through to PriceContent.
 */
package com.gardarel.listings.questionnaire.price

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun PriceScreen(
    fragment: LQPriceFragment
) {
    Scaffold(
        content = { paddingValues ->
            PriceContent(
                padding = paddingValues,
                fragment = fragment
            )
        }
    )
}
