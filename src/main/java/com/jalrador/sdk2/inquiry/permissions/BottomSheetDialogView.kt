/*
 * Describes a two-button dialog for workflow UI, holding its texts, style and one click callback
 * per button.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewBindingViewFactory
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle

internal class BottomSheetDialogView(
    val title: String,
    val body: String,
    val positiveButtonText: String,
    val style: StepStyle,
    val onPositiveClick: () -> Unit,
    val negativeButtonText: String,
    val onNegativeClick: () -> Unit,
) : AndroidViewRendering<BottomSheetDialogView> {
    /**
     * Inflates through BottomSheetDialogViewFactory; the runner also gets the rendering that built
     * this factory, as this inside the lambda.
     */
    override val viewFactory =
        ViewBindingViewFactory(
            BottomSheetDialogView::class,
            BottomSheetDialogViewFactory,
            { binding -> BottomSheetDialogViewRunner(binding, this) }
        )
}
