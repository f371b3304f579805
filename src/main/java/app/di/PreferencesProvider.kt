/*
 * Builds UserPreferences over the private (mode 0) "app-preferences" SharedPreferences file,
 * reached through AppModule's Application.
 */
package app.di

import app.review.UserPreferences
import dagger.internal.Factory

class PreferencesProvider(val component: AppModule) : Factory<UserPreferences> {
    override fun get() =
            UserPreferences(component.application.getSharedPreferences("app-preferences", 0))
}
