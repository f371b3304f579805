/*
 * Builds a StorageQuestionnaireViewModel for each InquiryDataBundle, calling get() on all seven
 * module providers per create call.
 */
package app.di.chat;

import app.links.InquiryDataBundle;

public final class ChatPresenterFactoryImpl implements StorageQuestionnaireViewModel.ViewModelFactory {
    public final ChatComponentModule module;

    @Override
    public final StorageQuestionnaireViewModel create(InquiryDataBundle bundle) {
        // Arguments are positional, so their order must match the view model constructor; the
        // per-call bundle goes last.
        return new StorageQuestionnaireViewModel(
                module.resourcesProvider.get(),
                module.sessionProvider.get(),
                module.analyticsProvider.get(),
                module.sessionManagerProvider.get(),
                module.chatConfigProvider.get(),
                module.messageStoreProvider.get(),
                module.chatRepositoryProvider.get(),
                bundle
        );
    }

    public ChatPresenterFactoryImpl(ChatComponentModule module) {
        this.module = module;
    }
}
