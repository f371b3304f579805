/*
 * Contract for appending a layout weight, with a fill flag, to a modifier chain.
 */
package app.compose.layout;

import androidx.compose.ui.Modifier;

public interface WeightModifierFactory {
    Modifier weight(Modifier modifier, float weight, boolean fill);
}
