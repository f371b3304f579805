package app.protection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Keeps the text and the original changed flags so recomposition can rerun the call.
 */
class ProtectionSectionLambda(
    val text: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the composable with the force bit set in its changed flags.
    override fun invoke(composer: Composer, changedFlags: Int) {
        sectionTitle(updateChangedFlags(changed or 1), composer, this.text)
    }
}
