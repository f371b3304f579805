/*
 * Immutable description of one entry read from a ZIP stream: name, size, compression method, a
 * partial flag, an end-of-archive flag and the raw header bytes. ZipArchiveStream returns these
 * from nextEntry, including a marker with null name, size -1, method -1 and null bytes once the
 * stream or archive has ended. equals accepts any ReservationItem and compares all six values,
 * using Arrays.equals for the bytes; hashCode and toString cover the same values.
 */
package app.oblanex;

import java.util.Arrays;

public final class ZipEntry extends ReservationItem {

    public final String name;

    public final long size;

    public final int compressionMethod;

    public final boolean partial;

    public final boolean endOfArchive;

    public final byte[] headerBytes;

    /**
     * Argument order: name, size, compression method, partial, end-of-archive, header bytes.
     */
    public ZipEntry(String str, long j, int i, boolean z, boolean z2, byte[] bArr) {
        this.name = str;
        this.size = j;
        this.compressionMethod = i;
        this.partial = z;
        this.endOfArchive = z2;
        // The array is stored as given, and headerBytes returns that same array.
        this.headerBytes = bArr;
    }

    @Override
    public final int compressionMethod() {
        return this.compressionMethod;
    }

    @Override
    public final long size() {
        return this.size;
    }

    @Override
    public final String name() {
        return this.name;
    }

    @Override
    public final boolean isEndOfArchive() {
        return this.endOfArchive;
    }

    @Override
    public final boolean isPartial() {
        return this.partial;
    }

    @Override
    public final byte[] headerBytes() {
        return this.headerBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        byte[] bArr;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReservationItem)) {
            return false;
        }
        ReservationItem reservationItem = (ReservationItem) obj;
        String str = this.name;
        // A null name matches only another null name.
        if (str == null ? reservationItem.name() == null : str.equals(reservationItem.name())) {
            long j = this.size;
            long b = reservationItem.size();
            if (j == b) {
                int i = this.compressionMethod;
                int a = reservationItem.compressionMethod();
                if (i == a) {
                    boolean z = this.partial;
                    boolean e = reservationItem.isPartial();
                    if (z == e) {
                        boolean z2 = this.endOfArchive;
                        boolean d = reservationItem.isEndOfArchive();
                        if (z2 == d) {
                            // For another ZipEntry the field is read directly; other
                            // ReservationItem types are asked through headerBytes.
                            if (reservationItem instanceof ZipEntry) {
                                bArr = ((ZipEntry) reservationItem).headerBytes;
                            } else {
                                bArr = reservationItem.headerBytes();
                            }
                            // Arrays.equals compares contents, so two arrays with the same bytes
                            // match, and two null arrays match as well.
                            if (Arrays.equals(this.headerBytes, bArr)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.name;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        long j = this.size;
        int i3 = this.compressionMethod;
        int i4;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        if (this.partial) {
            i4 = 1231;
        } else {
            i4 = 1237;
        }
        int i5 = 1231;
        // The condition holds exactly when endOfArchive is false.
        if (true != this.endOfArchive) {
            i5 = 1237;
        }
        // Arrays.hashCode gives 0 for a null array, so a null array adds 0.
        int hashCode = Arrays.hashCode(this.headerBytes);
        if (hashCode != 0) {
            i2 = hashCode;
        }
        // Values are combined in the same order equals checks them: each is XORed in and the
        // running value multiplied by 1000003; size is folded from 64 to 32 bits by XORing its
        // halves.
        return ((((((((((i ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ i3) * 1000003) ^ i4) * 1000003) ^ i5) * 1000003) ^ i2;
    }

    @Override
    public final String toString() {
        String str = this.name;
        long j = this.size;
        int i = this.compressionMethod;
        boolean z = this.partial;
        boolean z2 = this.endOfArchive;
        // Arrays.toString gives null for a null array and a bracketed list such as [1, 2]
        // otherwise.
        String arrays = Arrays.toString(this.headerBytes);
        // Capacity hint: the name and array text lengths plus room for labels and numbers; a null
        // name counts as the four characters of null.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 126 + String.valueOf(arrays).length());
        sb.append("ZipEntry{name=");
        sb.append(str);
        sb.append(", size=");
        sb.append(j);
        sb.append(", compressionMethod=");
        sb.append(i);
        sb.append(", isPartial=");
        sb.append(z);
        sb.append(", isEndOfArchive=");
        sb.append(z2);
        sb.append(", headerBytes=");
        sb.append(arrays);
        sb.append("}");
        return sb.toString();
    }
}
