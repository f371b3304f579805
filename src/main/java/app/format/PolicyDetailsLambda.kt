/*
 * Composable slot that renders the annotated policy text in bodyLarge typography, tinted with the
 * color passed as amount.
 */
package app.format

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.ui.theme.Typography

internal class PolicyDetailsLambda(
    private val policyInfo: AnnotatedString,
    private val amount: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val style = Typography.bodyLarge
        // Passing the AnnotatedString itself keeps the span styles of the policy text.
        Text(
            text = policyInfo,
            color = amount,
            style = style
        )
    }
}
