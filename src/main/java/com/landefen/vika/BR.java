/*
 * Fixed integer ids for data binding names, numbered from zero.
 */
package com.landefen.vika;

public class BR {
  public static final int _all = 0;

  public static final int brokerFlowerBean = 1;

  public static final int data = 2;

  public static final int online_data = 3;
}
