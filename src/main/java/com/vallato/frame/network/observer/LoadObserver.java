package com.vallato.frame.network.observer;

/**
 * 请求开始与结束的监听，回调在主线程
 */
public interface LoadObserver {

    /**
     * @param tag the request's tag, under which HttpTool can cancel it
     */
    void onPreLoadObserver(String tag);

    void onLoadFinishObserver();
}
