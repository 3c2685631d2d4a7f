/*
 * Declares one static integer constant, _all, whose value is zero.
 */
package com.shopping.shenzhen;

public class BR {
  public static final int _all = 0;
}
