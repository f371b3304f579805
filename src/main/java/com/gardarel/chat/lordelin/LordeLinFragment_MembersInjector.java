/*
 * Gives LordeLinFragment its chat repository, app coordinator and logger from three Dagger
 * providers. injectMembers calls each provider once, repository first and logger last, and writes
 * each result through a static per-field helper. Because the helpers are static, a single field
 * can also be set on its own.
 */
package com.gardarel.chat.lordelin;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.repositories.network.chat.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Assigns LordeLinFragment's repository, coordinator and logger fields directly. None of
 * them may become private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LordeLinFragment_MembersInjector implements MembersInjector<LordeLinFragment> {
  // Each field holds a provider, not an instance, so values are fetched only when injectMembers
  // runs.
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public LordeLinFragment_MembersInjector(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.loggerProvider = loggerProvider;
  }

  // Factory taking the same arguments as the constructor, and no provider is called until
  // injection.
  public static MembersInjector<LordeLinFragment> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AppCoordination> appCoordinatorProvider, Provider<NeighborLogger> loggerProvider) {
    return new LordeLinFragment_MembersInjector(chatRepositoryProvider, appCoordinatorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LordeLinFragment instance) {
    // A provider that throws stops injection at that point and leaves the later fields unset.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  // The annotation string records the target field by its full name and has to match the real
  // field in LordeLinFragment.
  @InjectedFieldSignature("com.gardarel.chat.lordelin.LordeLinFragment.chatRepository")
  public static void injectChatRepository(LordeLinFragment instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  @InjectedFieldSignature("com.gardarel.chat.lordelin.LordeLinFragment.appCoordinator")
  public static void injectAppCoordinator(LordeLinFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  @InjectedFieldSignature("com.gardarel.chat.lordelin.LordeLinFragment.logger")
  public static void injectLogger(LordeLinFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
