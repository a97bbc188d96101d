/*
 * Abstract base fragment that handles requests the same way BaseRequestActivity does, but shows
 * and hides the loading dialog through its host activity, which it casts to BaseRequestActivity.
 * The layout from getLayoutId is inflated with data binding and init runs only once per fragment
 * instance, because the binding is kept across view recreation. Request tags are recorded as loads
 * start. In onDestroyView they are cancelled and then cleared, so a recreated view starts with an
 * empty list. Parse and failure callbacks that arrive while the fragment is not added are ignored.
 */
package com.dalnevik.scentlife.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallato.frame.network.HttpTool;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.ui.VallatoFragment;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequestFragment extends VallatoFragment implements LoadObserver, OnParseObserver<Object>, OnFailSessionObserver {

    /**
     * Kept after onDestroyView, so when the view is created again the same root is returned and
     * neither the inflation nor init runs a second time.
     */
    protected ViewDataBinding binding;
    /**
     * Set only when the host context implements OnFragmentValueListener; otherwise it stays null.
     */
    protected OnFragmentValueListener onFragmentValueListener;
    /**
     * The bundle from the latest onCreateView, kept so that init can read it. It is null on a
     * fresh creation.
     */
    protected Bundle savedInstanceState;
    protected List<String> tags = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Inflation happens only while binding is null. A fragment instance that comes back from
        // the back stack reuses its earlier binding.
        if(binding == null){
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnFragmentValueListener){
            onFragmentValueListener = (OnFragmentValueListener) context;
        }
    }

    @Override
    public void onParseSuccess(int what, Object dto, boolean isNext, Object callBackData) {
        // The base class only checks isAdded; subclasses add the real handling after calling
        // super.
        if (!isAdded()) {
            return;
        }
    }

    @Override
    public void onPreLoadObserver(String tag) {
        if(!tags.contains(tag)) {
            this.tags.add(tag);
        }
        showDialog();
    }

    @Override
    public void onLoadFinishObserver() {
        dismissDialog();
    }

    @Override
    public void onFailSession(String message, int code, int requestId, Object callBackData) {
        // A detached fragment has no context, and getString or requireContext would throw
        // IllegalStateException. Returning early avoids that and avoids showing dialogs for a
        // screen that is gone.
        if (!isAdded()) {
            return;
        }
        dismissDialog();
        if (!TextUtils.isEmpty(message)) {
            // The same logout sequence as in BaseRequestActivity: finish all activities, clear the
            // account, set the outdated flag, then open AccountActivity.
            if(TextUtils.equals(message, "Authentication failed.")){
                ActivityManagerUtils.getInstance().finishAllActivity();
                getApp().getAccount().clean();
                ScentLifeApplication.getInstance().setOutdated(true);
                intentActivity(AccountActivity.class);
            }else {
                TipsDialog.showDialog(getContext(), message);
            }
        } else {
            TipsDialog.showDialog(requireContext(), getString(R.string.data_errors));
        }
    }

    public void showDialog(){
        // The host must be a BaseRequestActivity, or the cast throws ClassCastException. The null
        // check covers a fragment that is not attached.
        if (getActivity() != null) {
            ((BaseRequestActivity) getActivity()).showDialog();
        }
    }

    protected void dismissDialog(){
        if (getActivity() != null) {
            ((BaseRequestActivity) getActivity()).dismissDialog();
        }
    }

    protected ScentLifeApplication getApp(){
        return ScentLifeApplication.getInstance();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before clearing matters: after clear there would be no tags to cancel, and
        // tags from this view must not carry over to the next one.
        HttpTool.getInstance().cancelTag(tags);
        tags.clear();
        super.onDestroyView();
    }
}
