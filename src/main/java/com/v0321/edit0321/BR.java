/*
 * Integer ids that the binding classes compare in setVariable to tell which layout variable a
 * caller is setting.
 */
package com.v0321.edit0321;

/** The binding variable ids of this module's layouts. */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int layoutPlayer = 3;

  public static final int onClickListener = 2;
}
