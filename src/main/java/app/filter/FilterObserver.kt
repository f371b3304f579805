/*
 * Observer that asks the owning FilterViewModel to refresh on every resource change.
 */
package app.filter

import androidx.lifecycle.Observer
import app.review.Resource

class FilterObserver(private val owner: FilterViewModel) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) = owner.refresh()
}
