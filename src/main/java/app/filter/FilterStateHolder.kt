package app.filter

import app.models.SearchFilterDataBundle

/**
 * Holds the filter bundle that the filter sections read and replace.
 */
interface FilterStateHolder {
    fun current(): SearchFilterDataBundle?
    fun update(filter: SearchFilterDataBundle?)
}
