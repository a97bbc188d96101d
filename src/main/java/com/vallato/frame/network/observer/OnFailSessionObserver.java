package com.vallato.frame.network.observer;

/**
 * 请求失败的监听，回调在主线程
 */
public interface OnFailSessionObserver {

    /**
     * @param message      the text to show: the server's message or a connection failure
     * @param code         the server's code or a VallatoConfig network code
     * @param requestId    the request's requestId
     * @param callBackData always null
     */
    void onFailSession(String message, int code, int requestId, Object callBackData);
}
