package com.vallato.frame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.FileUtils;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.ConsolePrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

/**
 * 自定义Application 框架专用
 */
public abstract class VallatoApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs, so callers reached before that get null.
     */
    private static VallatoApplication instance = null;

    /**
     * Counts activities started but not yet stopped. When one activity opens another, the new one
     * starts before the old one stops, so the count stays above zero and neither hook fires.
     */
    private int startedActivityCount; //同时在前台的Activity计数

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityListener();
        instance = this;
        initLog();
    }

    /**
     * 获取当前全局Application
     */
    public static VallatoApplication getInstance() {
        return instance;
    }

    /**
     * 注册监听全部Activity状态
     */
    private void registerActivityListener() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManagerUtils.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The foreground hook fires only when the count goes from 0 to 1.
                startedActivityCount++;
                if (startedActivityCount == 1)
                    activityStarted();
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                //如果计数器为0，则说明全部进入后台
                if (startedActivityCount == 0)
                    activityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManagerUtils.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * APP进入前台
     */
    protected abstract void activityStarted();

    /**
     * APP全部进入后台
     */
    protected abstract void activityStopped();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files can be loaded before any
        // framework code touches them.
        MultiDex.install(base);
    }

    /**
     * 初始化log
     */
    private void initLog() {
        // ALL lets every level through to each printer.
        LogConfiguration printConfig = new LogConfiguration.
                Builder()
                .logLevel(LogLevel.ALL)
                .build();

        // Files unmodified for 1000*60*60*24*7 = 604,800,000 ms (seven days) are deleted.
        FilePrinter filePrinter = new FilePrinter.
                Builder(FileUtils.getLogDir(this))
                .fileNameGenerator(new DateFileNameGenerator())
                .backupStrategy(new NeverBackupStrategy())
                .cleanStrategy(new FileLastModifiedCleanStrategy(1000L * 60 * 60 * 24 * 7))
                .fileNameGenerator(new FileNameGenerator() {
                    // This generator is set last, so it replaces the date-based one and every file
                    // gets its name from FileUtils.getLogName().
                    @Override
                    public String generateFileName(int logLevel, long timestamp) {
                        return FileUtils.getLogName();
                    }

                    @Override
                    public boolean isFileNameChangeable() {
                        // True makes the printer ask for the name again before writing, so a
                        // changed name starts a new file.
                        return true;
                    }
                })
                .build();
        // Each message goes to logcat, standard output and the log file.
        XLog.init(printConfig, new Printer[]{
                new AndroidPrinter(),
                new ConsolePrinter(),
                filePrinter});
    }
}
