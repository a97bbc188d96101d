/*
 * Base activity that links network request callbacks to one shared loading dialog and to
 * session-failure handling. onPreLoadObserver shows the dialog and records each request tag once.
 * onLoadFinishObserver and onFailSession hide it. onDestroy passes every recorded tag to
 * HttpTool.cancelTag. A failure whose message is exactly "Authentication failed." logs the user
 * out and reopens AccountActivity, and any other failure shows a TipsDialog. onParseSuccess does
 * nothing here, so subclasses override it to handle results.
 */
package com.dalnevik.scentlife.ui;

import android.content.Context;
import android.text.TextUtils;

import com.vallato.frame.network.HttpTool;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.ui.VallatoFragmentActivity;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.MyContextWrapper;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.weight.dialog.LoadingDialog;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseRequestActivity extends VallatoFragmentActivity implements LoadObserver, OnParseObserver<Object>, OnFailSessionObserver {

    /**
     * Created on the first showDialog call and reused after that, so it is null until something is
     * loaded and dismissDialog has to check for that.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tags of requests started by this activity. Nothing here clears the list; it is handed as a
     * whole to cancelTag in onDestroy.
     */
    protected List<String> tags = new ArrayList<>();

    protected ScentLifeApplication getApp(){
        return ScentLifeApplication.getInstance();
    }

    @Override
    public void onParseSuccess(int what, Object dto, boolean isNext, Object callBackData) {

    }

    @Override
    public void onPreLoadObserver(String tag) {
        showDialog();
        // The contains check keeps each tag only once, even when requests with the same tag start
        // repeatedly.
        if (!tags.contains(tag)) {
            tags.add(tag);
        }
    }

    @Override
    public void onLoadFinishObserver() {
        dismissDialog();
    }

    @Override
    public void onFailSession(String message, int code, int requestId, Object callBackData) {
        dismissDialog();
        if (!TextUtils.isEmpty(message)) {
            // Only an exact match logs out. Every tracked activity is finished, the stored account
            // is cleared, and the outdated flag is set before AccountActivity opens, so its init
            // sees the flag and shows the expiry tip.
            if(TextUtils.equals(message, "Authentication failed.")){
                ActivityManagerUtils.getInstance().finishAllActivity();
                getApp().getAccount().clean();
                ScentLifeApplication.getInstance().setOutdated(true);
                intentActivity(AccountActivity.class);
            }else {
                TipsDialog.showDialog(this, message);
            }
        } else {
            // A null or empty message falls back to the generic data_errors text.
            TipsDialog.showDialog(this, getString(R.string.data_errors));
        }
    }

    public void showDialog(){
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        // All requests share this one dialog, so the isShowing check stops a second show while one
        // is already up. Any single onLoadFinishObserver hides it.
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog(){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by MyContextWrapper before the framework attaches it, so
        // everything this activity resolves goes through the wrapper.
        super.attachBaseContext(MyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Pending tags are cancelled before super.onDestroy tears the activity down.
        HttpTool.getInstance().cancelTag(tags);
        super.onDestroy();
    }
}
