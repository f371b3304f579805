/*
 * Sealed set of confirmation list rows, with the acknowledgement row as a stateless singleton.
 */
package com.gardarel.listings.questionnaire.confirmation

sealed class LQConfirmationRowItem {
    object LQAcknowledgeRow : LQConfirmationRowItem()
}
