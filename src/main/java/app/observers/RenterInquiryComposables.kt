/*
 * inquiryContent is an empty composable that draws nothing.
 */
package app.observers

import androidx.compose.runtime.Composable

object RenterInquiryComposables {
    val inquiryContent: @Composable () -> Unit = {}
}
