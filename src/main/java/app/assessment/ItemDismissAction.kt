/*
 * A click callback that hands the option's assessment period to the header, then hides the shared
 * visibility flag.
 */
package app.assessment

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import app.di.viewmodel.TopHostViewModel

internal class ItemDismissAction(
    private val host: TopHostViewModel.ScreenItem.Header,
    private val entry: TopHostViewModel.ScreenItem.Header.AssessmentPeriodOption,
    private val visibleState: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    override fun invoke() {
        host.assessmentPeriodSelected(entry.assessmentPeriod)
        // The Ref's element is read at call time, so this writes whichever state the holder stores
        // at that moment.
        visibleState.element.value = false
    }
}
