/*
 * Maps ViewProvider's primary and secondary views to RxJava's Android main-thread scheduler and IO
 * scheduler respectively.
 */
package animation

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BankStatusParser : ViewProvider {

    override fun getPrimaryView(): Scheduler  = AndroidSchedulers.mainThread()

    override fun getSecondaryView(): Scheduler  = Schedulers.io()
}
