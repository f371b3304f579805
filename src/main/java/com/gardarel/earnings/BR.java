package com.gardarel.earnings;

/** The ids of the earnings layouts' data-binding variables. */
public class BR {
  public static final int presenter = 1;
}
