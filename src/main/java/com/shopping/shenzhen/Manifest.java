/*
 * Collects custom permission names as string constants in the nested permission class, each built
 * on the package name, so other code can refer to a permission through a field instead of
 * repeating the literal string in several places.
 */
package com.shopping.shenzhen;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.shopping.shenzhen.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.shopping.shenzhen.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.shopping.shenzhen.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.shopping.shenzhen.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.shopping.shenzhen.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.shopping.shenzhen.permission.PUSH_WRITE_PROVIDER";

    public static final String bridge = "com.shopping.shenzhen.andpermission.bridge";
  }
}
