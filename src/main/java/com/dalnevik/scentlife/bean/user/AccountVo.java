/*
 * Carries an account name, its area, a code and an optional password between pages. The
 * three-argument constructor leaves password null until setPassword is called. The four-argument
 * one delegates to it and then sets the password. Only password can change after construction.
 */
package com.dalnevik.scentlife.bean.user;

/**
 * Account, area, code and password collected across the sign-up, login and reset pages.
 */
public class AccountVo {

    private String account;
    private AreaVo areaVo;
    private String code;
    private String password;

    public AccountVo(String account, AreaVo areaVo, String code) {
        this.account = account;
        this.areaVo = areaVo;
        this.code = code;
    }

    public AccountVo(String account, AreaVo areaVo, String code, String password) {
        // Delegating keeps the three shared assignments in one place.
        this(account, areaVo, code);
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public AreaVo getAreaVo() {
        return areaVo;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
