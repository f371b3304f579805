/*
 * Groups the inquiry service and Moshi used by the session suspend functions, plus one shared
 * coroutine scope.
 */
package inquiry

import com.squareup.moshi.Moshi
import app.network.providers.InquiryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class InquiryDependencies(
    val inquiryService: InquiryService,
    val moshi: Moshi,
) {
    /**
     * The SupervisorJob stops one failed child from cancelling its siblings, and the work runs on
     * the IO dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
