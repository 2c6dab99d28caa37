package com.norrotix.android.show.bean;

/**
 * Pairs a user with a product and an int level. It is not Parcelable.
 */
public final class ProductSelection {
  public UserInfo user;
  public ViewProduct product;
  public int level;

  /**
   * Static but not final, so any assignment changes the value every reader sees.
   */
  public static int FLAG_OFF = 0;
  public static int FLAG_ON = 1;
}
