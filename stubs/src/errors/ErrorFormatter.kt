// Stand-in for the chat SDK's error formatter (the SDK core is not in the tree nor served).
package errors

import android.util.Log

object ErrorFormatter {
    fun stackTraceOf(e: Throwable): String = Log.getStackTraceString(e)
}
