/*
 * Gives a SizeGuideActivity its SizeGuideHelper by asking the single held provider on each
 * injectMembers call and assigning the result straight into the activity's field.
 */
package com.gardarel.listings.preview.sizeguide;

import com.gardarel.neighborutils.SizeGuideHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SizeGuideActivity_MembersInjector implements
    MembersInjector<SizeGuideActivity> {
  private final Provider<SizeGuideHelper> sizeGuideHelperProvider;

  public SizeGuideActivity_MembersInjector(Provider<SizeGuideHelper> sizeGuideHelperProvider) {
    this.sizeGuideHelperProvider = sizeGuideHelperProvider;
  }

  public static MembersInjector<SizeGuideActivity> create(
      Provider<SizeGuideHelper> sizeGuideHelperProvider) {
    return new SizeGuideActivity_MembersInjector(sizeGuideHelperProvider);
  }

  @Override
  public void injectMembers(SizeGuideActivity instance) {
    injectSizeGuideHelper(instance, sizeGuideHelperProvider.get());
  }

  /**
   * Usable on its own to set or replace the helper; a null helper is stored without complaint.
   */
  public static void injectSizeGuideHelper(SizeGuideActivity instance,
      SizeGuideHelper sizeGuideHelper) {
    instance.sizeGuideHelper = sizeGuideHelper;
  }
}
