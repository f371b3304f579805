/*
 * Callable that asks the profile view model to start a conversation.
 */
package app.profile

import com.gardarel.profile.publicview.PublicProfileViewModel

class RefreshLambda(private val viewModel: PublicProfileViewModel) : () -> Unit {
    override fun invoke() { viewModel.startConversation() }
}
