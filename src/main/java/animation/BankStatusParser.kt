package animation

import com.stripe.android.core.model.parsers.ModelJsonParser
import com.stripe.android.model.BankStatuses
import com.stripe.android.model.parsers.FpxBankStatusesJsonParser
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class BankStatusParser : ViewProvider, ModelJsonParser<BankStatuses> {

    /**
     * A missing or empty "parsed_bank_status" yields a default BankStatuses, so parse never
     * returns null.
     */
    override fun parse(json: JSONObject): BankStatuses = FpxBankStatusesJsonParser().parse(json)

    /**
     * Primary is the main thread and secondary the io scheduler.
     */
    override fun getPrimaryView(): Scheduler  = AndroidSchedulers.mainThread()

    override fun getSecondaryView(): Scheduler  = Schedulers.io()
}
