/*
 * Creates a conversation and sends it, and only on success emits navigation to the acknowledgement
 * screen with the given flag.
 */
package app.di.chat

suspend fun StorageQuestionnaireViewModel.checkoutStatus(enabled: Boolean) {
    val success = createConversationAndSend()
    if (success) {
        navigationEvents.l(StorageQuestionnaireViewModel.ScreenNavigation.GoToMessageSentAckScreen(enabled))
    }
}
