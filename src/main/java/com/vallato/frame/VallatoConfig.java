package com.vallato.frame;

/**
 * 定义框架配置
 */

public interface VallatoConfig {

    /**
     * Negative values keep these local codes apart from server codes such as CODE_SUCCESS.
     */
    int NETWORK_FAILED = -4097; //网络出错
    int NETWORK_TIME_OUT = -4098; //连接超时
    int CODE_SUCCESS = 200;

    String DATE_FORMAT_MILLISECOND = "yyyyMMdd_HHmmssSSS";

    String IMAGE_PREFIX = "IMG_";

    String IMAGE_SUFFIX = ".png";

    String TEX_SUFFIX = ".txt";

    String IMAGE_PATH = "image";

    String VOICE_SUFFIX = ".arm";

    String VIDEO_PREFIX = "VID_";

    String VIDEO_SUFFIX = ".mp4";

    String VOICE_PREFIX = "VIE_";

    boolean DEBUG_MODE = true; //是否是DEBUG模式

    /**
     * This has the same value as NETWORK_TIME_OUT.
     */
    int CODE_FAIL_REQUEST = -4098; //请求失败
}
