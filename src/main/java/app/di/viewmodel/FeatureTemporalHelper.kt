package app.di.viewmodel

import app.navigation4.UrlPolicy
import org.joda.time.DateTime

/**
 * Says whether a host, by the account's creation time (the user's created_at), is shown the top host dashboard's
 * "new" banners: they tell hosts who were assessed before of an item that changed, so an account created in the
 * current quarter, which has only known the current items, is not shown them.
 */
class FeatureTemporalHelper : UrlPolicy {
    override fun isAllowedHost(host: String?): Boolean {
        val createdAt = host?.let { DateTime.parse(it) } ?: return false
        val now = DateTime.now()
        val quarterStart = now.withDayOfMonth(1).withMonthOfYear((now.monthOfYear - 1) / 3 * 3 + 1).withTimeAtStartOfDay()
        return createdAt.isBefore(quarterStart)
    }

    override fun isBlockedHost(host: String?): Boolean = !isAllowedHost(host)
}
