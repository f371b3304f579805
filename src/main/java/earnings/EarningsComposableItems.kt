/*
 * Provides three fixed lazy-list item bodies used as separators between sections: two vertical
 * spacers of different heights and a payouts footnote.
 */
package earnings

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.layout.Spacer
import m1.LazyItemScope

object EarningsComposableItems {

    val dividerStyleA: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    val dividerStyleB: @Composable LazyItemScope.() -> Unit = {
        PayoutsFootnote()
    }

    /**
     * This is a 92 dp gap, much taller than the 16 dp spacer in dividerStyleA.
     */
    val dividerStyleC: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(92.dp))
    }

}
