package com.galrodex.zaldador;

/** The ids of the data-binding variables that the layouts declare. */
public class BR {
  public static final int _all = 0;
  public static final int circleModel = 1;
  public static final int clickHandler = 2;
  public static final int click = 3;
  public static final int handler = 4;
  public static final int viewModel = 5;
}
