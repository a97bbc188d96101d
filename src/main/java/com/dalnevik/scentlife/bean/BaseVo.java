package com.dalnevik.scentlife.bean;

/**
 * Envelope of every server answer: status "200" means success, message carries the error text,
 * next tells whether a list has another page.
 */
public class BaseVo<T> {

    private String status;
    private String message;
    private T data;
    private boolean next;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isNext() {
        return next;
    }
}
