package com.vallato.frame.network.bean;

/**
 * 解析后的请求结果
 */
public class ResultBean<T> {

    private final int code; // VallatoConfig.CODE_SUCCESS 为成功
    private final String message;
    private final String url;
    private final Object data;
    private final boolean next; // 是否还有下一页

    /**
     * data is an Object so that a raw envelope's payload can be handed in; getData() casts it.
     */
    public ResultBean(int code, String message, String url, Object data, boolean isNext) {
        this.code = code;
        this.message = message;
        this.url = url;
        this.data = data;
        this.next = isNext;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public T getData() {
        return (T) data;
    }

    public boolean isNext() {
        return next;
    }
}
