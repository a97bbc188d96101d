package com.vallato.frame.network.bean;

/**
 * 请求参数
 */
public class NameValueParams {

    /**
     * Null for an unnamed parameter, whose value is sent as the raw JSON body.
     */
    private final String name;
    /**
     * A java.io.File value makes the request multipart; any other value is sent as its text.
     */
    private final Object value;

    public NameValueParams(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public NameValueParams(String json) {
        this(null, json);
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
