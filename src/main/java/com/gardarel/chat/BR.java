package com.gardarel.chat;

/** The ids of the chat module's data-binding variables, as the data-binding compiler writes them. */
public class BR {
  public static final int _all = 0;

  public static final int presenter = 1;
}
