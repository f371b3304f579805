/*
 * Holds the Application so factories can reach it, for example to open shared preferences.
 */
package app.di

import android.app.Application

class AppModule(app: Application) {
    val application: Application = app
}
