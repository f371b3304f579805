/*
 * Adds nested-scroll interop to a modifier so Compose scrolling can coordinate with a View-based
 * scrolling parent. It must be invoked from composable code because the connection is remembered.
 */
package com.gardarel.earnings.transactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

class TransactionsConditionalModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.nestedScroll(rememberNestedScrollInteropConnection())
    }
}
