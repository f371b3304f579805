/*
 * Request body that copies a file into the sink in 2048-byte chunks and publishes upload progress,
 * as a whole percent, in observable state. writeTo closes the input stream on both success and
 * failure, and rethrows any error without wrapping it.
 */
package app.download;

import state.StateFactory;
import state.StateValue;

import java.io.File;
import java.io.FileInputStream;

import http.ImageRequestBody;
import http.MediaType;

import kotlin.Unit;
import kotlin.io.CloseableKt;

import math.MathUtils;

import io.BufferSink;

public final class FileProgressTask extends ImageRequestBody {
    public final File file;
    public final MediaType source;
    public final StateValue progress;

    public FileProgressTask(File file, MediaType type) {
        this.file = file;
        this.source = type;
        // Progress reads 0 until writeTo publishes the first step.
        this.progress = StateFactory.create(Integer.valueOf(0));
    }

    @Override
    public final MediaType getSource() {
        return this.source;
    }

    @Override
    public final void writeTo(BufferSink sink) {
        try {
            File file = this.file;
            float percent = (float) 100;
            Float total = Float.valueOf((float) file.length());
            byte[] buf = new byte[2048];
            FileInputStream in = new FileInputStream(file);
            boolean unchanged = false;
            int previous = 0;
            try {
                int read = in.read(buf);
                long sumRead = 0;
                while (read != -1) {
                    sumRead += (long) read;
                    sink.writeFromBuffer(buf, 0, read);
                    read = in.read(buf);
                    // Percent of the file written so far. For example, 1024 of 4096 bytes gives
                    // round(25.0) = 25.
                    int newProgress = MathUtils.round((((float) sumRead) / total.floatValue()) * percent);
                    // unchanged is never set to true, so the state is written only when progress
                    // moved by more than one point or reached 100. For example, 25 after 23 is
                    // written, but 24 after 23 is not.
                    if ((newProgress - previous <= 1 ? unchanged : true) || newProgress >= 100) {
                        this.progress.setValue(Integer.valueOf(newProgress));
                        previous = newProgress;
                    }
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    // Rethrows the original error, while closeFinally closes the stream and adds
                    // any close failure to it as suppressed.
                    throw e;
                } finally {
                    CloseableKt.closeFinally(in, e);
                }
            }
            // On the normal path the stream is closed with no pending cause.
            CloseableKt.closeFinally(in, null);
        } catch (Throwable e) {
            // Any failure, checked or not, leaves through sneakyThrow unwrapped, so callers see
            // the original exception type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is.
        throw (T) thrown;
    }
}
