/*
 * Maps each data-binding variable name used in the layouts to a fixed integer id, in alphabetical
 * order after `_all`, which is 0 and in Android data binding stands for all properties at once.
 */
package com.dalnevik.scentlife;

/**
 * Generated
 */
public class BR {
  public static final int _all = 0;

  public static final int area = 1;

  public static final int auth = 2;

  public static final int ble = 3;

  public static final int click = 4;

  public static final int confirmPassword = 5;

  public static final int device = 6;

  public static final int email = 7;

  public static final int gear = 8;

  public static final int group = 9;

  public static final int guide = 10;

  public static final int lock = 11;

  public static final int operation = 12;

  public static final int password = 13;

  public static final int select = 14;

  public static final int signUp = 15;

  public static final int timer = 16;

  public static final int tips = 17;

  public static final int user = 18;
}
