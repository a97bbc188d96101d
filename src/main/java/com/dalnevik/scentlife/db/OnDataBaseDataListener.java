package com.dalnevik.scentlife.db;

/**
 * Receives the result of a database load on the main thread.
 */
public interface OnDataBaseDataListener<T> {
    void onOnDataBaseData(T data);
}
