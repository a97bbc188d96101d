/*
 * Builds paths under the app's private files dir for daily log files and timestamped images,
 * creating the folders on demand, and reads text assets. Names come from the current time, so each
 * image call can give a new name while log calls on one day give the same one.
 */
package com.vallato.frame.utils;

import android.content.Context;

import com.vallato.frame.VallatoConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件目录与读写. Folders are in the app's files dir: "log" and VallatoConfig.IMAGE_PATH.
 */
public class FileUtils {

    private FileUtils() {
    }

    public static String getLogDir(Context context) {
        // Each call creates the log folder if it is absent, so callers can write to the returned
        // path without preparing it.
        return makeDir(new File(context.getFilesDir(), "log")).getAbsolutePath();
    }

    /**
     * 当天的日志文件名, e.g. "2024-05-01.txt"
     */
    public static String getLogName() {
        // Locale.US keeps ASCII digits whatever the phone's language, so each day maps to one
        // stable file name.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + VallatoConfig.TEX_SUFFIX;
    }

    public static File getLogFile(Context context) {
        return new File(getLogDir(context), getLogName());
    }

    public static File getImageDir(Context context) {
        return makeDir(new File(context.getFilesDir(), VallatoConfig.IMAGE_PATH));
    }

    /**
     * @return the path dir/IMG_yyyyMMdd_HHmmssSSS.png
     */
    public static String createImageFilename(File dir) {
        String time = new SimpleDateFormat(VallatoConfig.DATE_FORMAT_MILLISECOND, Locale.US).format(new Date());
        return new File(dir, VallatoConfig.IMAGE_PREFIX + time + VallatoConfig.IMAGE_SUFFIX).getAbsolutePath();
    }

    /**
     * 读取 assets 文本文件 (UTF-8); null when it can't be read.
     */
    public static String getAssetsFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KB chunks until read returns -1, then decodes all bytes at once, so a
            // multi-byte UTF-8 character split across two chunks is still decoded whole.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static File makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
