/*
 * Parcelable content of a UI step: the components and style that UiStepState requires, plus title,
 * description and two button texts. Every field may be null, and @Parcelize generates the Parcel
 * code.
 */
package app.inquiry.steps

import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StepStyles.UiStepStyle
import inquiry.render.UiStepState
import kotlinx.parcelize.Parcelize

@Parcelize
class UiStepContent(
    override val components: List<UiComponent>?,
    override val style: UiStepStyle?,
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val secondaryButtonText: String?,
) : UiStepState
