package animation

import app.payments.BankStatus
import app.payments.ParseResult
import app.util.JsonUtils
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import json.ResponseParser
import org.json.JSONObject

class BankStatusParser : ViewProvider, ResponseParser {

    override fun parse(json: JSONObject): ParseResult? {
        // A missing or empty "parsed_bank_status" yields a default BankStatus, so parse never
        // returns null.
        val bankStatusMap = json.optJSONObject("parsed_bank_status")?.run {
            JsonUtils.toMap(this)
        }?.takeUnless(Map<*, *>::isEmpty)
        return bankStatusMap?.let { BankStatus(it) } ?: BankStatus()
    }

    /**
     * Primary is the main thread and secondary the io scheduler.
     */
    override fun getPrimaryView(): Scheduler  = AndroidSchedulers.mainThread()

    override fun getSecondaryView(): Scheduler  = Schedulers.io()
}
