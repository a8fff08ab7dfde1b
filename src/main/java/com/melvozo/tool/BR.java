/*
 * Holds binding variable ids; the only one is _all with id 0, which InnerBrLookup maps back to its
 * name.
 */
package com.melvozo.tool;

public class BR {
  public static final int _all = 0;

}
