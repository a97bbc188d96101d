package com.dalnevik.scentlife.ui.fragment.account;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.FragmentWebBinding;
import com.dalnevik.scentlife.ui.BaseRequestFragment;

/**
 * A web page with its title: TITLE and URL come from the arguments, or from the host activity's
 * intent when the fragment is its root page.
 */
public class WebFragment extends BaseRequestFragment {

    @Override
    public void init() {
        FragmentWebBinding webBinding = (FragmentWebBinding) binding;
        Bundle bundle = getArguments() != null ? getArguments() : requireActivity().getIntent().getExtras();
        webBinding.titleBar.setTitle(bundle.getString("TITLE"));
        webBinding.webView.setWebViewClient(new WebViewClient());
        webBinding.webView.loadUrl(bundle.getString("URL"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }
}
