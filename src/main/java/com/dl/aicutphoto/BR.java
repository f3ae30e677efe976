/*
 * Integer ids that the data binding mapper uses for bindable properties, matching InnerBrLookup.
 */
package com.dl.aicutphoto;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
