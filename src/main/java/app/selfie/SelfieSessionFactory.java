/*
 * Builds a SelfieDirectionWorker for a given direction from a Context and a direction feed taken
 * from the injected dependencies.
 */
package app.selfie;

import android.content.Context;

import feed.SelfieDirectionFeed;

public final class SelfieSessionFactory implements SelfieDirectionWorker.WorkerFactory {
  public final SelfieDependencies dependencies;

  public SelfieSessionFactory(SelfieDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final SelfieDirectionWorker create(SelfieDirectionSource.SelfieDirection direction) {
    SelfieDependencies selfieDependencies = this.dependencies;
    // Both sources are read on each create call, so every worker gets whatever they return at that
    // moment.
    Context context = selfieDependencies.contextProvider.get();
    SelfieDirectionFeed feed = selfieDependencies.repositoryProvider.get();
    return new SelfieDirectionWorker(context, feed, direction);
  }
}
