/*
 * Disposable effect body that creates a ResumeObserver for the fragment and passes it to the
 * owner's lifecycle through a. It then returns a ListingLifecycleObserverBinding that holds the
 * owner and the observer as the effect's result.
 */
package app.listingdetail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.gardarel.listings.preview.details.ListingDetailFragment

internal class ObserveLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: ListingDetailFragment,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Each run of the effect creates a fresh observer.
        val observer = ResumeObserver(fragment)
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.a(observer)
        return ListingLifecycleObserverBinding(lifecycleOwner, observer)
    }

}
