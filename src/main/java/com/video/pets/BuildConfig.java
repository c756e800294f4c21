package com.video.pets;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.video.pets";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "EggTartVideo";
  public static final int VERSION_CODE = 1002005;
  public static final String VERSION_NAME = "1.2.5";
}
