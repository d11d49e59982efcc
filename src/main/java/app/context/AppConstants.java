package app.context;

/**
 * 应用常量配置类
 * 
 * 包含应用的基本常量信息
 * 主要用于记录应用的包名、调试模式、构建类型以及版本信息等
 */
public final class AppConstants {
    
    /** 是否为调试模式 */
    public static final boolean DEBUG = false;
    
    /** 应用包名 */
    public static final String PACKAGE_NAME = "com.example.common";
    
    /** 构建类型 */
    public static final String BUILD_TYPE = "release";
    
    /** 应用版本代码 */
    public static final int VERSION_CODE = 101;
    
    /** 应用版本名称 */
    public static final String VERSION_NAME = "1.0.1";
}
