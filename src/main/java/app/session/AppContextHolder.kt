/*
 * Wraps a Context so it can be injected; UserSession passes it to Braze.
 */
package app.session

import android.content.Context

class AppContextHolder(val context: Context)
