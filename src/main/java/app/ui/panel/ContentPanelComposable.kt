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
        // NextButton gets the button data and the modifier; changeOld1 and changeOld2 are not passed.
        NextButton(nextButtonMd, copy1)
    }
}
