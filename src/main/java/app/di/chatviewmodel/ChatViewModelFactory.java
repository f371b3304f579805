package app.di.chatviewmodel;

import app.review.UserPreferences;

import com.gardarel.repositories.network.chat.ChatRepository;
import com.gardarel.repositories.network.user.UserRepository;

public final class ChatViewModelFactory implements r20.d_2 {
    public final g60.a_2<ChatRepository> chatRepository;
    public final g60.a_2<UserRepository> userRepository;
    public final g60.a_2<UserPreferences> chatService;

    @Override
    public final Object get() {
        // Resolves the three providers on each call and returns a new StartConversationUseCase,
        // with chatService passed first.
        return (Object) new StartConversationUseCase(
                this.chatService.get(), 
                this.chatRepository.get(), 
                this.userRepository.get());
    }

    public ChatViewModelFactory(final r20.h_2 chatService, final r20.h_2 chatRepository, final r20.h_2 userRepository) {
        this.chatService = chatService;
        this.chatRepository = chatRepository;
        this.userRepository = userRepository;
    }
}
