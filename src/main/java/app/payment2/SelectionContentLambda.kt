/*
 * Two-argument content callback that draws the add-new-card section for one fixed new-card option
 * and its state each time it is invoked.
 */
package app.payment2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class SelectionContentLambda(
    private val item: PaymentSelectionViewModel.SelectionOption.NewCardOption,
    private val model: PaymentSelectionViewModel.NewCardOptionState
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        showAddNewCard(item, model)
    }
}
