/*
 * Build-time constants for the app id, build type, flavor, version and server base URL.
 */
package com.example.administrator.teagarden;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.administrator.teagarden";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "remote";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.20190611";
  /**
   * Read once at class load; the system property, when set, replaces the built-in address.
   */
  public static final String BASE_URL = System.getProperty("teagarden.baseUrl", "http://app.example/tea-IPS-Web/");
}
