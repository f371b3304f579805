/*
 * Padding lambda, 20 dp above and 12 dp below, that ExpandableSection pairs with expanded in
 * conditional.
 */
package app.help2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val FaqItemTopPadding: @Composable Modifier.() -> Modifier = { padding(top = 20.dp, bottom = 12.dp) }
