/*
 * The two preview dialog states: hidden, or shown with a title, a body and a callback to run on
 * close.
 */
package com.gardarel.listings.questionnaire.preview

sealed class PreviewDialogEvent {
    object Hidden : PreviewDialogEvent()
    data class ShowDialog(val title: String, val body: String, val closeAction: () -> Unit) : PreviewDialogEvent() {
        override fun toString(): String = "Show(title=$title, body=$body, closeAction=$closeAction)"
    }
}
