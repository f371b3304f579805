/*
 * Fires onClick only when a tap offset falls inside a "PrivacyPolicy" string annotation; taps
 * elsewhere do nothing.
 */
package com.gardarel.profile.yourprivacychoices

import androidx.compose.ui.text.AnnotatedString

class AnnotationClickHandler (private val annotatedText: AnnotatedString, private val onClick: () -> Unit) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        // An offset..offset range matches any annotation covering that single character.
        annotatedText.getStringAnnotations("PrivacyPolicy", offset, offset)
            .firstOrNull()
            ?.let {
                onClick()
            }
    }
}
