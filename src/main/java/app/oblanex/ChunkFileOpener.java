/*
 * Opens one chunk of an asset pack as an input stream by asking the AssetPackService for the
 * chunk's file descriptor and blocking until the PendingResult completes. Each failure is rethrown
 * as a ReportRequest that carries the session id, with a message naming session, pack, slice and
 * chunk.
 */
package app.oblanex;

import android.os.ParcelFileDescriptor;
import android.os.ParcelFileDescriptor.AutoCloseInputStream;

import java.util.concurrent.ExecutionException;

import futures.FutureUtils;
import support.Lazy;

public final class ChunkFileOpener {

    public final Lazy serviceLazy;

    public ChunkFileOpener(Lazy lazy) {
        this.serviceLazy = lazy;
    }

    /**
     * Parameters are session id, chunk number, pack name and slice id, in the order getChunkFile
     * takes them; the calling thread blocks while waiting.
     */
    public final AutoCloseInputStream openChunkStream(int i, int i2, String str, String str2) {
        try {
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) FutureUtils.await(((AssetPackService) this.serviceLazy.get()).getChunkFile(i, i2, str, str2));
            // A null descriptor, or one without an underlying FileDescriptor, is reported as
            // corrupted instead of being wrapped.
            if (parcelFileDescriptor == null || parcelFileDescriptor.getFileDescriptor() == null) {
                throw new ReportRequest(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(i), str, str2, Integer.valueOf(i2)}), i);
            }
            // Closing the returned stream also closes the ParcelFileDescriptor.
            return new AutoCloseInputStream(parcelFileDescriptor);
        } catch (ExecutionException e) {
            String format = String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(i), str, str2, Integer.valueOf(i2)});
            // The original ExecutionException is kept as the cause.
            throw new ReportRequest(format, e, i);
        } catch (InterruptedException e2) {
            throw new ReportRequest("Extractor was interrupted while waiting for chunk file.", e2, i);
        }
    }
}
