/*
 * Integer ids for data-binding variables, with zero used for all.
 */
package com.video.pets;

public class BR {
  public static final int _all = 0;

  public static final int bean = 2;

  public static final int viewModel = 1;
}
