/*
 * Base adapter for a paging view: subclasses supply and destroy page objects, and changes reach
 * one pager observer plus any registered data-set observers. setViewPagerObserver and
 * notifyDataSetChanged share the observer field under the adapter's own lock.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    /**
     * At most one pager observer; a new call to setViewPagerObserver replaces the previous one.
     */
    public DataSetObserver observer;

    public abstract void destroyItem(ViewGroup viewGroup, Object obj);

    public abstract int getCount();

    public int getItemPosition(Object obj) {
        // Default for subclasses that do not override it.
        return -1;
    }

    public abstract Object instantiateItem(ViewGroup viewGroup, int i);

    public abstract boolean isViewFromObject(View view, Object obj);

    public final void notifyDataSetChanged() {
        // The observer is read and called under the lock, so it cannot be swapped out by
        // setViewPagerObserver halfway through.
        synchronized (this) {
            DataSetObserver dataSetObserver = this.observer;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        // General observers are notified after the pager observer and outside the lock.
        this.observable.notifyChanged();
    }

    public final void setViewPagerObserver(PagerLayout.PagerObserver pagerObserver) {
        synchronized (this) {
            this.observer = pagerObserver;
        }
    }
}
