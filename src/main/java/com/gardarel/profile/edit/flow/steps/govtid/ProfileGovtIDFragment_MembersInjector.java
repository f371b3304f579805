/*
 * Sets the persona helper and the logger fields of a ProfileGovtIDFragment. injectMembers obtains
 * one value from each stored provider per call and passes it to the matching static setter. The
 * setters can also be used alone.
 */
package com.gardarel.profile.edit.flow.steps.govtid;

import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.PersonaHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProfileGovtIDFragment_MembersInjector implements MembersInjector<ProfileGovtIDFragment> {
  private final Provider<PersonaHelper> personaHelperProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public ProfileGovtIDFragment_MembersInjector(Provider<PersonaHelper> personaHelperProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.personaHelperProvider = personaHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ProfileGovtIDFragment> create(
      Provider<PersonaHelper> personaHelperProvider, Provider<NeighborLogger> loggerProvider) {
    return new ProfileGovtIDFragment_MembersInjector(personaHelperProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ProfileGovtIDFragment instance) {
    // The persona helper is fetched and assigned before the logger. Calling this method again
    // replaces both fields with fresh provider values.
    injectPersonaHelper(instance, personaHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field directly, so personaHelper must not be private. The annotation names the
   * exact field this setter targets.
   */
  @InjectedFieldSignature("com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment.personaHelper")
  public static void injectPersonaHelper(ProfileGovtIDFragment instance,
      PersonaHelper personaHelper) {
    instance.personaHelper = personaHelper;
  }

  @InjectedFieldSignature("com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment.logger")
  public static void injectLogger(ProfileGovtIDFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
