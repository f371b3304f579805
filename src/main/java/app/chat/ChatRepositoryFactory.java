package app.chat;

import app.links.UrlBuilder;
import app.review.UserPreferences;

import com.gardarel.repositories.network.chat.ChatRepository;

public final class ChatRepositoryFactory implements r20.d_2 {
    public final g60.a_2<ConversationApi> chatUserRepository;
    public final g60.a_2<io.coroutines.cache.core.b_2> chatCache;
    public final g60.a_2<UrlBuilder> chatSessionStore;
    public final g60.a_2<UserPreferences> chatService;

    @Override
    public final Object get() {
        // Resolves each provider on every call and returns a new ChatRepository. The arguments
        // follow ChatRepository's order, not this constructor's.
        return (Object) new ChatRepository(
                this.chatService.get(),
                this.chatUserRepository.get(),
                this.chatCache.get(),
                this.chatSessionStore.get());
    }

    public ChatRepositoryFactory(final r20.h_2 chatService, final r20.h_2 chatUserRepository, final r20.h_2 chatCache,
            final r20.h_2 chatSessionStore) {
        this.chatService = chatService;
        this.chatUserRepository = chatUserRepository;
        this.chatCache = chatCache;
        this.chatSessionStore = chatSessionStore;
    }
}
