@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listing.fields

import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [InitialQuestionnaireViewModel.buildVariationState]: keeps the resumed
 * result and re-enters the function.
 */
class ListingQuestionnaireContinuation(
    owner: InitialQuestionnaireViewModel,
    continuation: Continuation<Any>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    /**
     * Holds the whole Result, so a failure is handed back as well as a value.
     */
    @JvmField
    var result: Any? = null

    /**
     * Only the sign bit is changed here; the remaining bits are kept across resumptions.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    val owner: InitialQuestionnaireViewModel = owner

    public override fun invokeSuspend(Result: Result<Any?>): Any? {
        result = Result
        // The sign bit marks this call as a resumption.
        state = state or Integer.MIN_VALUE
        // Re-enters with this object, which carries result and state for the resumed call.
        return owner.buildVariationState(null, null, this)
    }
}
