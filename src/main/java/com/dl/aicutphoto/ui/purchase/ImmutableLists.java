/*
 * Copies an array into a new list and returns a read-only view of that copy, throwing
 * NullPointerException at the first null element.
 */
package com.dl.aicutphoto.ui.purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
  public static List fromArray(Object[] objects) {
    List list = new ArrayList(objects.length);
    for (Object element : objects) {
      list.add(Objects.requireNonNull(element));
    }
    return Collections.unmodifiableList(list);
  }
}
