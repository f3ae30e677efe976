/*
 * Builds a read-only two-element list, and passing null for either value throws
 * NullPointerException.
 */
package com.dl.aicutphoto.ui.purchase;

import java.util.List;

public final class ListFactory {
  public static List listOf(Object value1, Object value2) {
    return ImmutableLists.fromArray(new Object[] { value1, value2 });
  }
}
