/*
 * Click action for a draw-mode menu entry. It publishes the pair's DrawMode to drawModeState and
 * closes the menu by clearing drawModeOpen.
 */
package app.markup

import androidx.compose.runtime.MutableState

class SetDrawModeLambda(private val viewModel: MarkupViewModel,
                       private val activeDrawMode: Pair<DrawMode, Int>,
                      private val drawModeOpen: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        val newDrawMode = activeDrawMode.first
        viewModel.drawModeState.value = newDrawMode
        drawModeOpen.value = false
    }
}
