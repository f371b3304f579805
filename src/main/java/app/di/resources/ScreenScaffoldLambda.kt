/*
 * Assembles the intro screen as a scaffold. The top bar's close button runs onBack, the pinned
 * next button runs onPrimaryAction, and the body is padded by the scaffold's insets.
 */
package app.di.resources

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

class ScreenScaffoldLambda(private val onBack: Function0<Unit>, private val onPrimaryAction: Function0<Unit>) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = { ScaffoldContentLambda(onBack).invoke() },
            backgroundColor = MaterialTheme.colors.surface,
            content = { paddingValues -> BottomContentLambda(onPrimaryAction).invoke(paddingValues) },
        )
    }
}
