package app.oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** A filtered input stream for reading ZIP archives. */
public final class ZipArchiveStream extends FilterInputStream {
    /** Collects the header bytes read from {@code in}. */
    public final HeaderBuffer headerBuffer = new HeaderBuffer();
    /** Reusable byte buffer. */
    public byte[] buffer = new byte[4096];
    /** If {@code true}, {@code in} has reached the end of stream. */
    public boolean endOfStream = false;
    /** If {@code true}, the end-of-archive header has been found. */
    public boolean endOfArchive = false;
    /** Bytes left to read from the current entry. */
    public long remainingEntryBytes;

    /**
     * Creates a stream for reading the provided ZIP archive. The ZIP archive is read sequentially.
     */
    public ZipArchiveStream(InputStream in) {
        super(in);
    }

    /** Returns the next entry in the ZIP archive. */
    public final ZipEntry nextEntry() throws IOException {
        // Skip to the next entry.
        if (remainingEntryBytes > 0) {
            // read() stops at the current entry's end, so this loop drains only that entry's
            // remaining data.
            while (read(buffer, 0, buffer.length) != -1) {
            }
        }
        // From then on, every call returns the empty entry with a null name and size -1.
        if (endOfStream || endOfArchive) return new ZipEntry(null, -1L, -1, false, false, null);
        // Parse the fixed-size part of the next header.
        if (!fillBuffer(30)) {
            // Not enough data in stream to read a full header.
            endOfStream = true;
            // Returns whatever parse() makes of the bytes collected so far.
            return headerBuffer.parse();
        }
        final ZipEntry entry = headerBuffer.parse();
        // The end-of-archive header was reached.
        if (entry.endOfArchive) {
            endOfArchive = true;
            return entry;
        }
        // 4294967295 is 0xFFFFFFFF, the ZIP marker saying the real size sits in a ZIP64 extra
        // field.
        if (entry.size == 4294967295L) {
            // Sizes that do not fit in 32 bits are not supported.
            throw new ReportRequest("Files bigger than 4GiB are not supported.");
        }
        // Subtracts the 30 fixed header bytes already read, leaving the length of the name and
        // extra fields.
        int variableLenFieldsSize = headerBuffer.headerSize - 30;
        long requiredBufferSize = (long) variableLenFieldsSize;
        // Grow the buffer by doubling until the variable-length fields fit.
        if (requiredBufferSize > buffer.length) {
            int size = buffer.length;
            do {
                // Example: a 4096-byte buffer that needs 9000 grows to 8192, then 16384. The
                // larger buffer is kept for later entries.
                size += size;
            } while (size < requiredBufferSize);
            buffer = Arrays.copyOf(buffer, size);
        }
        if (!fillBuffer(variableLenFieldsSize)) {
            // Not enough data in stream to read all headers and file name.
            endOfStream = true;
            return headerBuffer.parse();
        }
        final ZipEntry fullEntry = headerBuffer.parse();
        // From here, read() returns no more than this entry's bytes.
        remainingEntryBytes = fullEntry.size;
        return fullEntry;
    }

    /** Populates the packed header buffer. Returns {@code false} on premature EOF. */
    public final boolean fillBuffer(int len) throws IOException {
        // A short first read gets one more read for the missing bytes.
        int filled = Math.max(0, super.read(buffer, 0, len));
        if (filled != len) {
            // Only one retry, so a header arriving in three or more pieces counts as truncated. A
            // -1 result counts as 0 bytes.
            int filledNow = Math.max(0, super.read(buffer, filled, len - filled));
            if (filled + filledNow != len) {
                headerBuffer.append(buffer, 0, filled + filledNow);
                return false;
            }
        }
        headerBuffer.append(buffer, 0, len);
        return true;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (remainingEntryBytes > 0 && !endOfStream) {
            // Each read is capped at the entry's remaining bytes. End of input returns 0 once and
            // sets endOfStream. Later calls return -1.
            int dataLength = super.read(b, off, (int) Math.min(remainingEntryBytes, len));
            dataLength = Math.max(0, dataLength);
            remainingEntryBytes -= dataLength;
            if (dataLength == 0) {
                endOfStream = true;
            }
            return dataLength;
        }
        // Returned both when the entry is used up and after end of stream.
        return -1;
    }
}
