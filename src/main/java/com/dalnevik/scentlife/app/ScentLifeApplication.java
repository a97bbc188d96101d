/*
 * Holds the app-wide objects: the static instance, the account preferences, the Room database and
 * the outdated flag, plus a cached region list. onCreate sets them up and initializes push. The
 * language is applied to the application's resources at start and on every setLocale call.
 * setLocale also drops the cached region list, so getAreaVos rebuilds it in the new language. The
 * activity start and stop hooks each post a fresh event on the default EventBus.
 */
package com.dalnevik.scentlife.app;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.room.Room;

import com.vallato.frame.VallatoApplication;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.db.AppDatabase;
import com.dalnevik.scentlife.event.device.AppReceptionEvent;
import com.dalnevik.scentlife.event.device.BleSyncEvent;
import com.dalnevik.scentlife.preference.AccountPreferences;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: account preferences, database, push and the app language.
 */
public class ScentLifeApplication extends VallatoApplication {

    private static ScentLifeApplication instance;

    private AccountPreferences account;
    private AppDatabase db;
    // Session 过期，回到登录页时提示一次
    private boolean outdated = false;
    // 地区列表，字母随语言变化，切换语言时清空
    private List<AreaVo> areaVos;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that everything after it, in onCreate and elsewhere, can call getInstance;
        // before onCreate has run, getInstance returns null.
        instance = this;
        account = new AccountPreferences(this);
        // The account must exist before this call, because the language is read from it.
        setLocale(account.getLanguage());
        db = Room.databaseBuilder(this, AppDatabase.class, "scent_life.db").build();
        JPushInterface.init(this);
    }

    public static ScentLifeApplication getInstance() {
        return instance;
    }

    public AccountPreferences getAccount() {
        return account;
    }

    public AppDatabase getDb() {
        return db;
    }

    /**
     * Uid of the signed-in user, 0 when nobody is signed in.
     */
    public long getUid() {
        UserVo userVo = account.getUser();
        // No saved user gives 0.
        return userVo == null ? 0 : userVo.getUid();
    }

    /**
     * Sets the signed-in user; null signs out.
     */
    public void setUserVo(UserVo userVo) {
        if (userVo == null) {
            account.clean();
        } else {
            account.saveUser(userVo);
        }
    }

    public boolean isOutdated() {
        return outdated;
    }

    public void setOutdated(boolean outdated) {
        this.outdated = outdated;
    }

    /**
     * Applies the language to the application's resources.
     */
    public void setLocale(String language) {
        Locale locale = AppUtils.getLanguageLocal(language);
        Resources resources = getResources();
        // The live configuration object is edited and then pushed back with updateConfiguration,
        // so later lookups through the application's resources use the new language.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Cleared because the region names change with the language; the next getAreaVos call
        // reads them again.
        areaVos = null;
    }

    /**
     * The sorted region list, read once per language. Called off the main thread.
     */
    public List<AreaVo> getAreaVos() {
        // The first call after start or after a language change builds the list; later calls
        // return that same list.
        if (areaVos == null) {
            areaVos = AreaVo.getAreaVos();
        }
        return areaVos;
    }

    @Override
    protected void activityStarted() {
        // Each call posts a new event object, and subscribers decide what it triggers.
        EventBus.getDefault().post(new AppReceptionEvent());
    }

    @Override
    protected void activityStopped() {
        EventBus.getDefault().post(new BleSyncEvent());
    }
}
