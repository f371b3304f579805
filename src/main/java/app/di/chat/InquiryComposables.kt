/*
 * Holds two composables that each show one fixed string resource with body-large text and the
 * palette's hint color, chosen from the current value of r1_2.a_6. They read no other state, so
 * they look the same wherever they are placed.
 */
package app.di.chat

import androidx.compose.runtime.Composable
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R
import app.oblanex.p3_2
import v1.Text
import v1.r1_2

object InquiryComposables {
    @JvmField
    val messageHintComposable: @Composable () -> Unit = {
        val hintText = p3_2.e(R.string.inquiry_custom_message_hint)
        Text(
            hintText,
            color = AppColorPalette.hintTextColor(r1_2.a_6.current),
            style = Typography.bodyLarge,
        )
    }

    /**
     * Uses the same color and style as the message hint, so the two texts match.
     */
    @JvmField
    val dresserBoxesComposable: @Composable () -> Unit = {
        val text = p3_2.e(R.string.ex_dresser_three_boxes_of_clothing)
        Text(
            text,
            color = AppColorPalette.hintTextColor(r1_2.a_6.current),
            style = Typography.bodyLarge
        )
    }
}
