/*
 * Singleton factory for column child modifiers. It appends either a vertical alignment element or
 * a checked layout weight to an existing modifier chain.
 */
package app.compose.layout;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Modifier;

import alignment.Alignments;

public final class ColumnWeightModifiers implements WeightModifierFactory {
    public static final ColumnWeightModifiers INSTANCE = new ColumnWeightModifiers();

    public final Modifier verticalAlign(Modifier modifier, Alignments.VerticalAlignment verticalAlignment) {
        return modifier.then(new VerticalAlignElement(verticalAlignment));
    }

    @Override // app.compose.layout.WeightModifierFactory
    public final Modifier weight(Modifier modifier, float weight, boolean fill) {
        // The negated test makes NaN, zero and negative weights all throw, while a weight of 0.5
        // passes.
        if (!(weight > 0.0f)) {
            throw new IllegalArgumentException(androidx.appcompat.widget.b0_2.a("invalid weight ", weight, "; must be greater than zero").toString());
        }
        // Only positive infinity is larger than Float.MAX_VALUE, so this caps it and the weight
        // element always gets a finite value.
        if (weight > Float.MAX_VALUE) {
            weight = Float.MAX_VALUE;
        }
        // then appends to the chain instead of replacing it, so earlier modifiers stay in effect.
        return modifier.then(new LayoutWeightElement(weight, fill));
    }
}
