/*
 * Holds fixed composable lambdas for a lazy list: two vertical spacers and three content slots
 * that each render one answer composable.
 */
package app.menu.dropdown

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MenuComposables {

    /**
     * Standard 16dp gap between list items.
     */
    val ItemSpacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Larger 92dp gap, for spacing beyond the standard one.
     */
    val LargeItemSpacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(92.dp))
    }

    val HeaderContent: @Composable () -> Unit = {
        HostFeesAnswer()
    }

    val SectionContent: @Composable () -> Unit = {
        GrossEarningsAnswer()
    }

    val FooterContent: @Composable () -> Unit = {
        NeighborFeesAnswer()
    }
}
