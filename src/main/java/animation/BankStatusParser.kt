package animation

import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.core.model.parsers.ModelJsonParser
import com.stripe.android.model.BankStatuses
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class BankStatusParser : ViewProvider, ModelJsonParser<BankStatuses> {

    override fun parse(json: JSONObject): BankStatuses {
        // A missing or empty "parsed_bank_status" yields a default BankStatus, so parse never
        // returns null.
        val bankStatusMap = json.optJSONObject("parsed_bank_status")?.run {
            StripeJsonUtils.jsonObjectToMap(this)
        }?.takeUnless(Map<*, *>::isEmpty)
        return bankStatusMap?.let { BankStatuses(it as Map<String, Boolean>) } ?: BankStatuses()
    }

    /**
     * Primary is the main thread and secondary the io scheduler.
     */
    override fun getPrimaryView(): Scheduler  = AndroidSchedulers.mainThread()

    override fun getSecondaryView(): Scheduler  = Schedulers.io()
}
