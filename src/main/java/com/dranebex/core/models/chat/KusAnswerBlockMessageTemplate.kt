/*
 * Answer-button feedback message template whose parsed fields are a body, a list of actions and
 * follow-up text.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

import templates.MessageTemplate
import templates.MessageTemplateType

@JsonClass(generateAdapter = true)
data class KusAnswerBlockMessageTemplate(
    val body: String,
    val actions: List<KusMessageAction>,
    val followupText: String
) : MessageTemplate(MessageTemplateType.ANSWER_BUTTON_FEEDBACK.value()) {
    /**
     * Exposes the actions list as the template's content.
     */
    override fun content(): Any {
        return actions
    }

    override fun bodyText(): String {
        return body
    }
}
