/*
 * Persists login, language, device password, domain and welcome state in one private preferences
 * file, with user and domain objects stored as Gson JSON. The request classes read it on every
 * call: the saved user builds the cookie, and the app code and language become headers. Some keys
 * are fixed and some are built per call by appending a Wi-Fi SSID or the current uid to a prefix.
 * clean() drops the user JSON and password, so later requests go out without user credentials.
 */
package com.dalnevik.scentlife.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vallato.frame.data.BasePreference;
import com.vallato.frame.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.basic.DomainVo;
import com.dalnevik.scentlife.bean.user.UserVo;

/***
 *存放登陆和注册时的信息
 *
 */
public class AccountPreferences extends BasePreference {

    private String USERNAME = "username";
    private String PASSWORD = "password";
    private String AREA_CODE = "area_code";
    private String USER_JSON = "user_json";
    private String ROTE = "rote";
    private String APP_CODE = "app_code";
    private String LANGUAGE = "language";
    private String BLUETOOTH_PASSWORD = "bluetooth_password";

    private String DEVICE_TYPE_LIST = "device_type_list";

    private String WIFI_PASSWORD = "wifi_password_";

    private String DOMAIN_JSON = "domain_json";
    private String WELCOME = "welcome";

    private String MESSAGE_UNREAD_COUNT = "message_unread_count_";

    public AccountPreferences(Context context) {
        super(context);
    }

    /**
     * Every key in this class lives in the app-private file named "user", separate from other
     * preference files.
     */
    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }


    public void setUsername(String username) {
        editString(USERNAME, username);
    }

    public String getUsername() {
        return getString(USERNAME);
    }

    public void setPassword(String password) {
        editString(PASSWORD, password);
    }

    public String getPassword() {
        return getString(PASSWORD);
    }

    public String getAreaCode() {
        return getString(AREA_CODE);
    }


    /**
     * 保存并修改登陆用户的相关信息
     */
    public void saveUser(UserVo userVo) {
        // The username is also kept under its own key, so it outlives clean(), which removes only
        // the JSON and the password.
        setUsername(userVo.getUsername());
        editString(USER_JSON, new Gson().toJson(userVo));
    }

    /**
     * 获取当前登陆账号信息
     */
    public UserVo getUser() {
        return new Gson().fromJson(getString(USER_JSON), new TypeToken<UserVo>() {
        }.getType());
    }

    /**
     * 清楚用户登录信息
     */
    public void clean() {
        // The user JSON and the password are removed; username and the other keys stay. getUser()
        // then returns null, and request cookies go empty.
        getEdit().remove(USER_JSON).remove(PASSWORD).commit();
    }

    public void setLanguage(String language) {
        editString(LANGUAGE, language);
    }

    public String getLanguage() {
        // An empty stored value falls back to the device language and saves it, so later calls
        // return the stored value without asking AppUtils again.
        String language = getString(LANGUAGE);
        if (TextUtils.isEmpty(language)) {
            language = AppUtils.getLanguage();
            setLanguage(language);
        }
        return language;
    }

    public void setAppCode(String code) {
        editString(APP_CODE, code);
    }

    public String getAppCode() {
        return getString(APP_CODE);
    }

    /**
     * The caller's tag is used as the whole key, with no prefix, so it must not collide with this
     * class's fixed keys.
     */
    public void setBluetoothPassword(String tag, String bluetoothPassword) {
        editString(tag, bluetoothPassword);
    }

    public String getBluetoothPassword(String tag) {
        return getString(tag);
    }


    /**
     * The key is the prefix plus the SSID, so each network keeps its own entry; for example SSID
     * "HomeNet" is stored under "wifi_password_HomeNet".
     */
    public void setWifiPassword(String netWorkSsid,String wifiPassword){
        editString(WIFI_PASSWORD+netWorkSsid,wifiPassword);

    }

    public String getWifiPassword(String netWorkSsid){
        return getString(WIFI_PASSWORD+netWorkSsid);

    }


    public void setDomain(DomainVo domainVo) {
        if (domainVo != null)
            editString(DOMAIN_JSON, new Gson().toJson(domainVo));
        else
            editString(DOMAIN_JSON, new Gson().toJson(""));
    }

    public String getDomain() {
        return getString(DOMAIN_JSON);
    }

    public void removeDomain() {
        cleanTag(DOMAIN_JSON);
    }

    /**
     * Returns null when nothing is stored or when the stored JSON cannot be parsed as a DomainVo,
     * because the catch swallows the parse failure.
     */
    public DomainVo getDomainVo() {
        String json = getString(DOMAIN_JSON);
        try {
            if (!TextUtils.isEmpty(json)) {
                return new Gson().fromJson(json, new TypeToken<DomainVo>() {
                }.getType());
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Reads false until setWelcome() has stored true; no method in this class sets it back.
     */
    public boolean isWelcome() {
        return getBooleanFalse(WELCOME);
    }

    public void setWelcome() {
        editBoolean(WELCOME, true);
    }


    /**
     * Read-modify-write on the current user's key: a stored 0, or a missing entry, becomes 1.
     */
    public void addMessageUnreadCount() {
        int count = getMessageUnreadCount() + 1;
        editInt(MESSAGE_UNREAD_COUNT + ScentLifeApplication.getInstance().getUid(), count);
    }

    public void setMessageUnreadCount(int count) {
        editInt(MESSAGE_UNREAD_COUNT + ScentLifeApplication.getInstance().getUid(), count);
    }


    /**
     * The key is the prefix plus the uid, so each account has its own count; for uid 42 the key is
     * "message_unread_count_42", and a missing entry reads as 0.
     */
    public int getMessageUnreadCount() {
        return getInt(MESSAGE_UNREAD_COUNT + ScentLifeApplication.getInstance().getUid(),0);
    }

}
