/*
 * Fills the four injected fields of ChatDialogFragment from Dagger providers. injectMembers asks
 * each provider for one value per call and hands it to a static helper that writes a single field.
 * The order is coordination, socket lifecycle, URL helper, logger. The helpers are public and
 * static, so each field can also be set on its own. Because they assign directly, the target
 * fields must stay non-private and visible from this package.
 */
package com.gardarel.chat.dialog;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.chat.ChatSocketLifecycle;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDialogFragment_MembersInjector implements MembersInjector<ChatDialogFragment> {
  // Providers are kept rather than values, so each injectMembers call gets whatever the binding
  // supplies at that moment, shared or new.
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ChatSocketLifecycle> socketLifecycleProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ChatDialogFragment_MembersInjector(Provider<AppCoordination> appCoordinationProvider,
      Provider<ChatSocketLifecycle> socketLifecycleProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.socketLifecycleProvider = socketLifecycleProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  // Same as the constructor: it keeps the providers in the given order without calling any of
  // them.
  public static MembersInjector<ChatDialogFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ChatSocketLifecycle> socketLifecycleProvider,
      Provider<NeighborURLHelper> urlHelperProvider, Provider<NeighborLogger> loggerProvider) {
    return new ChatDialogFragment_MembersInjector(appCoordinationProvider, socketLifecycleProvider, urlHelperProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ChatDialogFragment instance) {
    // Nothing is null-checked here, and whatever each provider returns is written as is.
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectSocketLifecycle(instance, socketLifecycleProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.gardarel.chat.dialog.ChatDialogFragment.appCoordination")
  public static void injectAppCoordination(ChatDialogFragment instance,
      AppCoordination appCoordination) {
    // Overwrites any value already in the field, so a second injection replaces all four.
    instance.appCoordination = appCoordination;
  }

  @InjectedFieldSignature("com.gardarel.chat.dialog.ChatDialogFragment.socketLifecycle")
  public static void injectSocketLifecycle(ChatDialogFragment instance,
      ChatSocketLifecycle socketLifecycle) {
    instance.socketLifecycle = socketLifecycle;
  }

  @InjectedFieldSignature("com.gardarel.chat.dialog.ChatDialogFragment.urlHelper")
  public static void injectUrlHelper(ChatDialogFragment instance, NeighborURLHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  @InjectedFieldSignature("com.gardarel.chat.dialog.ChatDialogFragment.logger")
  public static void injectLogger(ChatDialogFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
