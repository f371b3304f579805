package app.factory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun ReviewPromptContent(state: State<RatingViewModel.ScreenState?>) {
    state.value?.let {
        RatingScreen(it)
    }
}
