/*
 * Cancels the dialog on any button click, ignoring which; cancel, unlike dismiss, also notifies
 * the dialog's cancel listener.
 */
package app.listingdetail;

import android.content.DialogInterface;

import com.gardarel.listings.preview.details.ListingDetailFragment;

public final class ListingCancelClickListenerC implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = ListingDetailFragment.defaultIndex;
        dialog.cancel();
    }
}
