package com.melsatia.zhuiyingdingwei;

/** The binding variable ids, as the data binding compiler numbers them. */
public class BR {
  public static final int _all = 0;
  public static final int model = 1;
  public static final int viewmodel = 2;
}
