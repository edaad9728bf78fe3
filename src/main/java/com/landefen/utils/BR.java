/*
 * Integer ids for data-binding variables, with _all as 0.
 */
package com.landefen.utils;

public class BR {
  public static final int _all = 0;

  public static final int brokerFlowerBean = 1;

  public static final int data = 2;

  public static final int online_data = 3;
}
