/*
 * Callback that, once a chunk is ready, resolves its pending result with the ParcelFileDescriptor
 * stored under chunk_file_descriptor in the first bundle.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

public final class ChunkFileCallback extends AddressTypeErrorEpoxyModel {
    protected ChunkFileCallback() {
        super(null, null);
    }

    @Override
    public final void onChunkReady(Bundle bundle, Bundle bundle2) {
        super.onChunkReady(bundle, bundle2);
        // getParcelable yields null when the key is absent, so the result can be null; bundle2 is
        // not read here.
        resultSource.setResult((ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor"));
    }
}
