/*
 * Padding lambda, 20 dp above and below, that ExpandableSection pairs with !expanded in
 * conditional.
 */
package app.help2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val FaqItemBottomPadding: @Composable Modifier.() -> Modifier = { padding(top = 20.dp, bottom = 20.dp) }
