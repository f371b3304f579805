package com.gardarel.listings;

/** The ids of the listings layouts' data-binding variables. */
public class BR {
  public static final int _all = 0;

  public static final int presenter = 1;
}
