package com.vallato.frame.network.observer;

/**
 * 请求成功的监听，回调在主线程
 */
public interface OnParseObserver<T> {

    /**
     * @param what         the request's requestId
     * @param dto          the data of the answer
     * @param isNext       whether the server has another page
     * @param callBackData always null
     */
    void onParseSuccess(int what, T dto, boolean isNext, Object callBackData);
}
