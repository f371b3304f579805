/*
 * Holds the two sources that SelfieSessionFactory reads for each worker: one supplies the Android
 * Context and one supplies the direction feed.
 */
package app.selfie;

import android.content.Context;

import feed.SelfieDirectionFeed;
import feed.SelfieDirectionFeedSource;
import inject.InstanceSource;

public final class SelfieDependencies {
    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<SelfieDirectionFeed> repositoryProvider;

    /**
     * The context source parameter is raw, so its element type is not checked here.
     */
    public SelfieDependencies(InstanceSource contextProvider, SelfieDirectionFeedSource repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
