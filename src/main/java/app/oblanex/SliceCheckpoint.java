/*
 * Value object recording where extraction of a slice stands: file extraction status, previous
 * chunk number, offset into the file, bytes still to go and file path. equals compares against any
 * ExtractionCheckpoint through its accessors, so another implementation holding the same five
 * values is equal; hashCode and toString cover the same fields.
 */
package app.oblanex;

public final class SliceCheckpoint extends ExtractionCheckpoint {

    public final int fileExtractionStatus;

    public final long fileOffset;

    public final long remainingBytes;

    public final String filePath;

    public final int previousChunk;

    /**
     * Argument order differs from field order: status, previous chunk, offset, remaining bytes,
     * path.
     */
    public SliceCheckpoint(int extractionStatus, int previousChunk, long fileOffset, long remainingBytes, String filePath) {
        this.fileExtractionStatus = extractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final int fileExtractionStatus() {
        return this.fileExtractionStatus;
    }

    @Override
    public final int previousChunk() {
        return this.previousChunk;
    }

    @Override
    public final long fileOffset() {
        return this.fileOffset;
    }

    @Override
    public final long remainingBytes() {
        return this.remainingBytes;
    }

    @Override
    public final String filePath() {
        return this.filePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExtractionCheckpoint) {
            ExtractionCheckpoint extractionCheckpoint = (ExtractionCheckpoint) obj;
            if (this.fileExtractionStatus == extractionCheckpoint.fileExtractionStatus()) {
                String str = this.filePath;
                // filePath may be null, and two null paths match; the other four values must be
                // equal.
                if ((str != null ? str.equals(extractionCheckpoint.filePath()) : extractionCheckpoint.filePath() == null) && this.fileOffset == extractionCheckpoint.fileOffset() && this.remainingBytes == extractionCheckpoint.remainingBytes() && this.previousChunk == extractionCheckpoint.previousChunk()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        long j = this.fileOffset;
        long j2 = this.remainingBytes;
        int i2 = this.previousChunk;
        // Each field is XORed in and the running value multiplied by 1000003; each long is cut to
        // an int by XORing its high and low halves, and a null path adds 0.
        return ((((((((i ^ 1000003) * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ i2;
    }

    @Override
    public final String toString() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        long j = this.fileOffset;
        long j2 = this.remainingBytes;
        int i2 = this.previousChunk;
        // Capacity hint: the path length plus room for the fixed labels and numbers; a null path
        // counts as the four characters of null.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 157);
        sb.append("SliceCheckpoint{fileExtractionStatus=");
        sb.append(i);
        sb.append(", filePath=");
        sb.append(str);
        sb.append(", fileOffset=");
        sb.append(j);
        sb.append(", remainingBytes=");
        sb.append(j2);
        sb.append(", previousChunk=");
        sb.append(i2);
        sb.append("}");
        return sb.toString();
    }
}
