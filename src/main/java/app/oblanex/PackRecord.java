/*
 * Immutable pairing of a pack's PackInfo with its sequence number and chunk count;
 * LatestPackIndexer picks records by sequence.
 */
package app.oblanex;

public final class PackRecord {

    public final int sequence;

    public final int chunkCount;

    public final PackInfo info;

    public PackRecord(int i, int i2, PackInfo packInfo) {
        this.sequence = i;
        this.chunkCount = i2;
        this.info = packInfo;
    }
}
