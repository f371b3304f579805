/*
 * Holds the seven lazy providers a chat view model needs, fixed at construction, for
 * ChatPresenterFactoryImpl to read on each create call. Some field names differ from what they
 * yield: sessionProvider gives UserPreferences, chatConfigProvider gives VehicleInfoCache,
 * messageStoreProvider gives StartConversationUseCase.
 */
package app.di.chat;

import android.content.res.Resources;

import app.analytics.Logger;
import app.di.chatdata.ChatRepositoryProvider;
import app.di.chatviewmodel.StartConversationUseCase;
import app.di.chatviewmodel.StartConversationUseCaseProvider;
import app.inject.Lazy2;
import app.inject.internal.ProviderDelegate;
import app.links.VehicleInfoCache;
import app.links.VehicleInfoCacheProvider;
import app.navigation4.SessionManager;
import app.review.UserPreferences;
import com.gardarel.repositories.network.chat.ChatRepository;

public final class ChatComponentModule {
    public final Lazy2<Resources> resourcesProvider;
    public final Lazy2<UserPreferences> sessionProvider;
    public final Lazy2<Logger> analyticsProvider;
    public final Lazy2<SessionManager> sessionManagerProvider;
    public final Lazy2<VehicleInfoCache> chatConfigProvider;
    public final Lazy2<StartConversationUseCase> messageStoreProvider;
    public final Lazy2<ChatRepository> chatRepositoryProvider;

    /**
     * Each argument is stored unchanged; since the fields are Lazy2, every ProviderDelegate and
     * provider argument must be a Lazy2 of the matching type for this to compile.
     */
    public ChatComponentModule(
            ProviderDelegate resources,
            ProviderDelegate session,
            ProviderDelegate logger,
            ProviderDelegate sessionManager,
            VehicleInfoCacheProvider vehicleInfoCache,
            StartConversationUseCaseProvider startConversationUseCase,
            ChatRepositoryProvider chatRepository) {
        resourcesProvider = resources;
        sessionProvider = session;
        analyticsProvider = logger;
        sessionManagerProvider = sessionManager;
        chatConfigProvider = vehicleInfoCache;
        messageStoreProvider = startConversationUseCase;
        chatRepositoryProvider = chatRepository;
    }
}
