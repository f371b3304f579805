/*
 * Supplies a Context as a Dagger factory by returning the held InquiryActivity's application
 * context each time get is called.
 */
package inquiry

import android.content.Context
import dagger.internal.Factory

class ContextProvider(
    private val holder: ActivityHolder,
) : Factory<Context> {

    override fun get(): Context {
        return applicationContextOf(holder)
    }

    companion object {
        fun applicationContextOf(holder: ActivityHolder): Context {
            return holder.inquiryActivity.applicationContext
        }
    }
}
