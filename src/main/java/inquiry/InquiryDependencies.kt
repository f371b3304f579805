package inquiry

import com.squareup.moshi.Moshi
import coroutines.CoroutineDispatchers
import coroutines.createCoroutineScope
import app.camera.internal.SupervisorJobFactory
import app.network.providers.InquiryService

class InquiryDependencies(
    val inquiryService: InquiryService,
    val moshi: Moshi,
) {
    /**
     * A supervisor job keeps one failed child from cancelling the scope.
     */
    val scope = createCoroutineScope(CoroutineDispatchers.dispatcher + SupervisorJobFactory.create())
}
