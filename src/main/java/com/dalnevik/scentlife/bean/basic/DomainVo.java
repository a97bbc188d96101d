package com.dalnevik.scentlife.bean.basic;

/**
 * Server addresses of a region, answered by domain.do and stored in the account preferences.
 */
public class DomainVo {

    // 接口地址，以 "/" 结尾
    private String domain;
    // 设备连接的 IoT 地址 host:port
    private String iot;

    public String getDomain() {
        return domain;
    }

    public String getIot() {
        return iot;
    }
}
