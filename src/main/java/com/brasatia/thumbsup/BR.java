/*
 * Declares a class whose only member is the int constant _all, fixed at 0.
 */
package com.brasatia.thumbsup;

public class BR {
  public static final int _all = 0;
}
