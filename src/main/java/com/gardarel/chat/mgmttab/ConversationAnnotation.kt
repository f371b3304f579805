/*
 * Lists conversation states, each with a readable label string; the label can differ from the
 * constant name, as DECLINE has "Declined".
 */
package com.gardarel.chat.mgmttab

enum class ConversationAnnotation(
        val label: String
) {
        REQUEST("Request"),
        INQUIRY("Inquiry"),
        ACTIVE("Active"),
        APPROVED("Approved"),
        PRE_APPROVED("Pre approved"),
        DECLINE("Declined"),
        EXPIRED("Expired"),
        ENDED("Ended"),
        CANCELED("Canceled");

        companion object {
        }
}
