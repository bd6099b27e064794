package app.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String CHANNEL = "preview";
    public static final String APPLICATION_ID = "com.bravobex.person";
    public static final String BUILD_TYPE = "release";
    public static final boolean LOG_ENABLED = false;
    public static final int VERSION_CODE = 30301;
    public static final String VERSION_NAME = "3.3.1";
}
