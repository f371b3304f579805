/*
 * Wraps the Context obtained from its provider in a new ContextHolder on every get() call, so two
 * calls never return the same holder.
 */
package app.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import javax.inject.Provider
import app.remoteconfig.ContextHolder

class ContextHolderProvider(
    val module: AppModule,
    contextProvider: InstanceProvider<Context>
) : Factory<ContextHolder> {
    val contextProvider: Provider<Context> = contextProvider

    override fun get(): ContextHolder {
        val context = contextProvider.get()
        return ContextHolder(context)
    }
}
