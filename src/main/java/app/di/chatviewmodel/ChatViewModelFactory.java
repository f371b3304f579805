package app.di.chatviewmodel;

import app.review.UserPreferences;

import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.user.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatViewModelFactory implements Factory<Object> {
    public final Provider<ChatRepository> chatRepository;
    public final Provider<UserRepository> userRepository;
    public final Provider<UserPreferences> chatService;

    @Override
    public final Object get() {
        // Resolves the three providers on each call and returns a new StartConversationUseCase,
        // with chatService passed first.
        return (Object) new StartConversationUseCase(
                this.chatService.get(), 
                this.chatRepository.get(), 
                this.userRepository.get());
    }

    public ChatViewModelFactory(final Provider<UserPreferences> chatService, final Provider<ChatRepository> chatRepository, final Provider<UserRepository> userRepository) {
        this.chatService = chatService;
        this.chatRepository = chatRepository;
        this.userRepository = userRepository;
    }
}
