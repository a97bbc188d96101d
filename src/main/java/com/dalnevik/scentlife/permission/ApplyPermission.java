/*
 * Collects permission names into one ordered set through chained calls, then asks for the ones not
 * yet granted. If all are already granted, granted() runs at once. Otherwise a PermissionFragment
 * without a view is added; it launches the system request in onCreate and, once answered, removes
 * itself and calls onResult. onResult reports success when nothing is denied, and with must set it
 * explains a refusal or points to the app settings. The one shared instance holds the activity,
 * listener and set between init and permission, so each request starts with init.
 */
package com.dalnevik.scentlife.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permissions, asked with a chain such as init(activity).must().bluetooth().permission().
 * The answer comes back to a fragment without a view that this class adds to the activity, so the
 * activities need no result handling of their own.
 */
public class ApplyPermission {

    /**
     * One builder is shared by the whole app, so only one chain can be in progress at a time.
     */
    private static ApplyPermission instance;

    private FragmentActivity activity;
    private OnPermissionListener listener;
    private boolean must;
    /**
     * LinkedHashSet keeps the order of addition and drops duplicates; for example, location()
     * after bluetooth() adds the two location permissions only once.
     */
    private Set<String> permissions = new LinkedHashSet<>();

    public static ApplyPermission getInstance() {
        if (instance == null) {
            instance = new ApplyPermission();
        }
        return instance;
    }

    /**
     * Starts a new request for the activity, forgetting the previous one.
     */
    public ApplyPermission init(Activity activity) {
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException here.
        this.activity = (FragmentActivity) activity;
        listener = null;
        must = false;
        permissions.clear();
        return this;
    }

    /**
     * The permissions are needed: a refusal is explained, and the user is led to ask again or to
     * the app's settings.
     */
    public ApplyPermission must() {
        must = true;
        return this;
    }

    public ApplyPermission all() {
        // Example on API 33: BLUETOOTH_SCAN, BLUETOOTH_CONNECT, fine and coarse location, CAMERA
        // and READ_MEDIA_IMAGES, in that order; location() adds nothing new.
        return bluetooth().location().camera().storage();
    }

    public ApplyPermission bluetooth() {
        permissions.addAll(bluetoothPermissions());
        return this;
    }

    public ApplyPermission location() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        return this;
    }

    public ApplyPermission camera() {
        permissions.add(Manifest.permission.CAMERA);
        return this;
    }

    public ApplyPermission storage() {
        // From API 33, image access needs READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        permissions.add(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE);
        return this;
    }

    public ApplyPermission setListener(OnPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Asks for the chosen permissions that are not granted yet; the listener hears when all are.
     */
    public void permission() {
        // Without init, or once the activity is finishing, nothing is asked and the listener is
        // never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The set is copied into a new array here, so later chain calls do not change this
        // request.
        request(activity, permissions.toArray(new String[0]), must, listener);
    }

    /**
     * Scanning and connecting: the Bluetooth permissions of Android 12 and later, and location,
     * which older versions need to scan and which the Bluetooth page uses.
     */
    public boolean isBluetooth() {
        // Checks against the application context, so no activity is needed; the result is true
        // only when every permission in the list is granted.
        return denied(ScentLifeApplication.getInstance(), bluetoothPermissions()).isEmpty();
    }

    public void destroy() {
        activity = null;
        listener = null;
    }

    private static List<String> bluetoothPermissions() {
        List<String> list = new ArrayList<>();
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from API 31; below that, only the two
        // location permissions are checked.
        if (Build.VERSION.SDK_INT >= 31) {
            list.add(Manifest.permission.BLUETOOTH_SCAN);
            list.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        return list;
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void request(FragmentActivity activity, String[] permissions, boolean must, OnPermissionListener listener) {
        // Nothing is missing, so the system dialog is skipped and granted still checks the
        // location service.
        if (denied(activity, Arrays.asList(permissions)).isEmpty()) {
            granted(activity, permissions, listener);
            return;
        }
        // The fields are set before the fragment is added, so its onCreate finds them. Having no
        // view, it is added with a null tag and no container.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.must = must;
        fragment.listener = listener;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private static void onResult(FragmentActivity activity, String[] permissions, boolean must, OnPermissionListener listener) {
        // Re-checks the actual permission state rather than the result map, so anything granted
        // meanwhile also counts.
        List<String> denied = denied(activity, Arrays.asList(permissions));
        if (denied.isEmpty()) {
            granted(activity, permissions, listener);
            return;
        }
        // Without must, a refusal ends quietly and the listener is not called.
        if (!must || activity.isFinishing()) {
            return;
        }
        boolean rationale = false;
        for (String permission : denied) {
            // If any denied permission can still show a rationale, the system can ask again.
            // Otherwise the user chose not to be asked, and only the settings page can grant it.
            rationale |= activity.shouldShowRequestPermissionRationale(permission);
        }
        if (rationale) {
            // 说明功能需要的权限，确认后再次申请
            TipsDialog.showDialog(activity, R.string.permission_function_tips, new TipsDialog.OnTipsListener() {
                @Override
                public void onConfirm(int type) {
                    // Asks again with must kept, so a second refusal leads back to this same
                    // check.
                    request(activity, permissions, true, listener);
                }

                @Override
                public void onCancel() {
                }
            }, 0);
        } else {
            // 不再询问时，引导到应用设置中授权
            TipsDialog.showDialog(activity, R.string.permission_authorize_tips, new TipsDialog.OnTipsListener() {
                @Override
                public void onConfirm(int type) {
                    // Opens this app's details page in system settings, identified by a package
                    // URI.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }

                @Override
                public void onCancel() {
                }
            }, 0);
        }
    }

    private static void granted(FragmentActivity activity, String[] permissions, OnPermissionListener listener) {
        // 定位服务未开启时无法定位和扫描蓝牙，提示打开
        if (Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // A null LocationManager skips the prompt.
            if (manager != null && !LocationManagerCompat.isLocationEnabled(manager)) {
                TipsDialog.showDialog(activity, R.string.gps_prompt, new TipsDialog.OnTipsListener() {
                    @Override
                    public void onConfirm(int type) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }

                    @Override
                    public void onCancel() {
                    }
                }, 0);
            }
        }
        if (listener != null) {
            listener.onPermissionSuccess();
        }
    }

    /**
     * Asks the system and hands the answer back; removes itself afterwards.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Set by request before the fragment is added; a fragment the system recreates has these
         * fields null.
         */
        private String[] permissions;
        private boolean must;
        private OnPermissionListener listener;

        /**
         * Registered when the fragment is constructed, since registerForActivityResult must be
         * called before the fragment is created.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    FragmentActivity activity = getActivity();
                    // The fragment removes itself before reporting, so no fragment is left behind
                    // after an answer.
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    // After the activity was recreated the request's details are gone.
                    if (activity != null && permissions != null) {
                        onResult(activity, permissions, must, listener);
                    }
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Launches only on first creation with its fields set; a restored fragment does not
            // ask again.
            if (savedInstanceState == null && permissions != null) {
                launcher.launch(permissions);
            }
        }
    }

    public interface OnPermissionListener {
        void onPermissionSuccess();
    }
}
