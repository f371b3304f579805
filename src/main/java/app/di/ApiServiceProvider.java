/*
 * Builds a fresh Moshi instance on every get call, with one adapter factory registered before
 * build.
 */
package app.di;

import animation.SerializeNullFactory;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;

public final class ApiServiceProvider implements Factory {
    public final EmptyNetworkingModule module;

    public ApiServiceProvider(EmptyNetworkingModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Fails with NullPointerException if module is null, before any builder work.
        module.getClass();
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(SerializeNullFactory.INSTANCE);
        return builder.build();
    }
}
