package com.gardarel.listings.questionnaire.preview

sealed class PreviewEvent2 {
    object Hidden : PreviewEvent2()
    data class ShowDialog(val title: String, val body: String, val closeAction: () -> Unit) : PreviewEvent2() {
        /**
         * The custom toString labels this "Show". The lambda prints using its own toString.
         */
        override fun toString(): String = "Show(title=$title, body=$body, closeAction=$closeAction)"
    }
}
