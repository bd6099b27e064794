/*
 * Compile-time constants for the package name and build type, with DEBUG off for release.
 */
package app.config2;

/**
 * 配置常量
 */
public final class AppConfig {

    /**
     * 应用包名
     */
    public static final String APP_PACKAGE = "com.bravobex.vm";
    /**
     * 版本类型，可是debug or release
     */
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
