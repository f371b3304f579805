/*
 * Creates ChatRepository objects from a Store, a ChatService and a CoroutinesCache. The three
 * providers are kept from construction, and get reads each once, in that order. It passes the
 * values to newInstance, which calls the repository constructor, while create offers a static way
 * to build the factory.
 */
package com.gardarel.repositories.network.chat;

import com.gardarel.repositories.Store;

import dagger.internal.Factory;

import io.coroutines.cache.core.CoroutinesCache;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<Store> storeProvider;

  private final Provider<ChatService> serviceProvider;

  private final Provider<CoroutinesCache> cacheProvider;

  public ChatRepository_Factory(Provider<Store> storeProvider,
      Provider<ChatService> serviceProvider, Provider<CoroutinesCache> cacheProvider) {
    this.storeProvider = storeProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ChatRepository get() {
    // Each call builds a new ChatRepository, though the Store, service and cache passed in may be
    // shared objects.
    return newInstance(storeProvider.get(), serviceProvider.get(), cacheProvider.get());
  }

  public static ChatRepository_Factory create(Provider<Store> storeProvider,
      Provider<ChatService> serviceProvider, Provider<CoroutinesCache> cacheProvider) {
    return new ChatRepository_Factory(storeProvider, serviceProvider, cacheProvider);
  }

  public static ChatRepository newInstance(Store store, ChatService service, CoroutinesCache cache) {
    return new ChatRepository(store, service, cache);
  }
}
