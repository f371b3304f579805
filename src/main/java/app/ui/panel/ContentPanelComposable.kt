package app.ui.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ActionButtonData

class ContentPanelComposable(
    val changeOld1: Int,
    val changeOld2: Int,
    val copy1: Modifier,
    val nextButtonMd: ActionButtonData
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // NextButton gets changeOld2, the modifier and the button data; changeOld1 is not passed.
        NextButton(
            changeOld2, copy1,
            nextButtonMd
        )
    }
}
