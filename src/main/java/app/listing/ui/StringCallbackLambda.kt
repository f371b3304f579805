/*
 * Passes the incoming value to handler.onTitleChange as text; a null value becomes the string
 * "null" through toString.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class StringCallbackLambda(val handler: ReservationTabState) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val text = value as String?
        handler.onTitleChange(text.toString())
        return Unit
    }
}
