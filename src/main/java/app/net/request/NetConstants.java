/*
 * Holds the fixed limits shared by the request layer; RequestManager builds its thread pool from
 * corePoolSize, maxPoolSize, queueCapacity and keepAliveSeconds, which it reads as seconds.
 */
package app.net.request;

/**
 * Shared network limits.
 */
public class NetConstants {

    /**
     * 协议层重试次数
     */
    public static final int maxRetries = 4;
    /**
     * 线程池最大连接数
     */
    public static final int maxConnections = 6;
    /**
     * 与服务器连接超时
     */
    public static final int connectTimeout = 10000;
    /**
     * The three values without a description carry no unit in this class; their meaning depends on
     * where they are read.
     */
    public static final int readTimeout = 10000;
    /**
     * 上传数据超时
     */
    public static final int uploadTimeout = 20000;
    /**
     * 下载数据超时
     */
    public static final int downloadTimeout = 30000;

    public static final int idleTimeout = 10000;

    public static final int writeTimeout = 30000;
    /**
     * 连接池保持等待时间
     */
    public static final int pollTimeout = 20000;
    /**
     * 任务队列最大数量
     */
    public static final int queueCapacity = 30;
    /**
     * 核心池大小
     */
    public static final int corePoolSize = 2;
    /**
     * 线程池最大连接数
     */
    public static final int maxPoolSize = 3;
    /**
     * 任务等待时间
     */
    public static final int keepAliveSeconds = 5;

    /**
     * The two default names differ only by the ".jpg" extension, so the base name can be combined
     * with a different extension.
     */
    public static final String defaultFileName = "rong_file.jpg";
    public static final String defaultFileBaseName = "rong_file";
}
