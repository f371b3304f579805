/*
 * Calls valreBexHeader with the captured text under the given Composer, forcing bit 0 of the
 * captured flags first (e.g. 2 becomes 3).
 */
package valrebex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gardarel.listings.questionnaire.valrebex.valreBexHeader

private class ValreBexTextLambda(private val text: String, private val changedFlags: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        valreBexHeader(updateChangedFlags(changedFlags or 1), p1, text)
    }
}
