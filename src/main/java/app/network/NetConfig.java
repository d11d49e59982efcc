/*
 * Holds compile-time constants for the network code: the debug flag, package name, build and
 * version values, and the base URL of the data API.
 */
package app.network;

/**
 * 网络配置类
 * build type: release
 * version code: 101
 * version name: 1.0.1
 */
public final class NetConfig {
    
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.net";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 101;
    public static final String VERSION_NAME = "1.0.1";
    public static final String BASE_URL = "https://dataapi.example/";
}
