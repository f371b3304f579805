/*
 * Turns a list of remote ids into a new ArrayList holding one DocumentActions.ErrorAction per id,
 * in list order, each built with UploadKind.UPLOAD and 0.
 */
package app.inquiry.steps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;

public final class DocumentUploadMapper {

  public static final ArrayList toUploadItems(final List remoteIds) {
    final Iterable items = remoteIds;
    // The capacity only presizes the list, with 10 as the fallback; an empty input still yields an
    // empty list.
    final Collection destination = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
    final Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
      final Object item = iterator.next();
      // Each element is cast to String, so a non-String element throws ClassCastException.
      final DocumentActions.ErrorAction action = new DocumentActions.ErrorAction(
          (String) item, UploadKind.UPLOAD, 0);
      destination.add(action);
    }
    return (ArrayList) destination;
  }
}
