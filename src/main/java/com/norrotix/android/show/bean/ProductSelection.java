package com.norrotix.android.show.bean;

/**
 * Pairs a user with a product and an int level. It is not Parcelable.
 */
public final class ProductSelection {
  public UserInfo user;
  public ViewProduct product;
  public int level;

  /**
   * Values of level.
   */
  public static final int LEVEL_USER = 1;
  public static final int LEVEL_PRODUCT = 2;

  /**
   * What SearchMoreActivity searches ("search_what", sent as "type"): users or products. They
   * match the ordinals of FilterType.CONSTRUCTOR and FilterType.PRODUCT.
   */
  public static final int CONSTRUCTOR = 1;
  public static final int PRODUCT = 2;

  /**
   * Static but not final, so any assignment changes the value every reader sees.
   */
  public static int FLAG_OFF = 0;
  public static int FLAG_ON = 1;
}
