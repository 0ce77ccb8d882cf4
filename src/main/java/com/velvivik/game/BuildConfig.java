package com.velvivik.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvivik.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "t001_gp_";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.12";
  public static final boolean IS_PRO = false;
  public static final String ImaProdaja = "Da";
  public static final String ADM_NATIVE_1 = "ca-app-pub-3940256099942544/2247696110";
  public static final String ADM_REW_VIDEO = "ca-app-pub-0000000000000000/0000000000";
  public static final boolean ADS_INT_ENABLED = true;
  public static final String fANALYTIC = "YOUR_ANALYTICS_API_KEY";
  public static final String Notif_ID = "01011";
  public static final String ADM_IDINTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";
  public static final String ADM_banner = "ca-app-pub-0000000000000000/0000000000";
}
