/*
 * A composable wrapper that shows the add-text row and gives it an AddTextLambda built from the
 * same view model and input-open flag.
 */
package app.markup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class MarkupContentLambda(private val viewModel: MarkupViewModel,
                          private val textInputOpen: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        AddTextRow(AddTextLambda(viewModel, textInputOpen))
    }
}
