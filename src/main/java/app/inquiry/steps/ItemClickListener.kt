/*
 * Forwards a click on a view to the owner's optional item callback, passing the selectable item's
 * value.
 */
package app.inquiry.steps

import android.view.View

class ItemClickListener(val owner: Realm, val item: Realm.Item) :  View.OnClickListener {
    override fun onClick(view: View) {
        // The item must be Selectable or the cast throws; a null onItemClick makes the click a
        // no-op.
        owner.onItemClick?.invoke((item as Realm.Item.Selectable).value)
    }
}
