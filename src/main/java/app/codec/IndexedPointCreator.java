/*
 * Rebuilds an IndexedPoint by reading tagged fields until the end position given by gc.b_2.w. Any
 * field absent from the parcel keeps its default.
 */
package app.codec;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedPointCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    int end = gc.b_2.w(parcel);
    PointF point = null;
    // Defaults when an id is absent: index 0, point null.
    int index = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits as the field id. For example, header 0x00080002 gives
      // id 2, which is read as the point.
      int field = (char)header;
      if (field != 1) {
        if (field != 2) {
          // Ids other than 1 and 2 go to gc.b_2.v instead of to a field.
          gc.b_2.v(parcel, header);
        } else {
          point = gc.b_2.<PointF>e(parcel, header, PointF.CREATOR);
        }
      } else {
        index = gc.b_2.r(parcel, header);
      }
    }
    gc.b_2.k(parcel, end);
    return new IndexedPoint(index, point);
  }

  @Override
  public Object[] newArray(int size) {
    return new IndexedPoint[size];
  }
}
