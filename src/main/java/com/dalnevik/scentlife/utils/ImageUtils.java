package com.dalnevik.scentlife.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.vallato.frame.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Taking, picking and compressing pictures.
 */
public class ImageUtils {

    // 拍照
    public static final int TAKE_PHOTO = 8192;
    // 相册选取
    public static final int PICK_PHOTO = 8193;

    /**
     * Opens the camera; the photo is written to file, and the fragment gets TAKE_PHOTO back.
     */
    public static void takePhoto(File file, Fragment fragment) {
        Context context = fragment.requireContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Opens the album; the fragment gets PICK_PHOTO back with the picture's Uri.
     */
    public static void pickPhoto(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, PICK_PHOTO);
    }

    /**
     * Path of a picked picture. Content is copied into the app's image folder, since its own path
     * may not be readable; null if it cannot be read.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(context)));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void compression(Context context, File file, OnCompressListener listener) {
        Luban.with(context).load(file)
                .setTargetDir(FileUtils.getImageDir(context).getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }

    /**
     * The listener gets one onSuccess per file.
     */
    public static void compression(Context context, List<File> files, OnCompressListener listener) {
        Luban.with(context).load(files)
                .setTargetDir(FileUtils.getImageDir(context).getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }
}
