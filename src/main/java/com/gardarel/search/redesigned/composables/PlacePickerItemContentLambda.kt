/*
 * Draws one lazy-list row: invoke folds bits for the scope and index into a local dirty mask, and
 * when composer.p accepts that mask it draws PlacePredictionItem for the entry at the index;
 * otherwise it calls composer.F.
 */
package com.gardarel.search.redesigned.composables

import com.gardarel.neighborutils.RentalQuestionnaireHelper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Lambda

class PlacePickerItemContentLambda(
    private val items: List<Any>,
    private val focusManager: FocusManager,
    private val onPredictionClicked: (RentalQuestionnaireHelper.PlacePredictionEntry) -> Unit,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Each pair of bits is set only if the caller left it clear, so with changed 0 and both
        // checks false, dirty ends as 2 or 16, which is 18.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.M(itemScope)) 4 else 2)
        }
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // The second argument is false only when the masked value is 146, so the example mask of
        // 18 gives true.
        if (composer.p(
                dirty and 1,
                (dirty and 0x93) != 146
            )
        ) {
            // Throws ClassCastException if the entry at this index is of another type.
            val item = items[index] as RentalQuestionnaireHelper.PlacePredictionEntry
            composer.N(-1149919514)
            PlacePredictionItem(
                focusManager = focusManager,
                onPredictionClicked = onPredictionClicked,
                item,
                composer,
                0,
            )
            composer.H()
        } else {
            composer.F()
        }
    }
}
