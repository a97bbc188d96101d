/*
 * Opens any fragment class in a single container. Each static starter puts the fragment's Class
 * under CLASS, and init reads it back and opens that fragment. The starters differ only in their
 * other extras: a Serializable, a TITLE and URL for WebFragment, or LAT and LNG for a map
 * fragment. The opened fragment gets a null argument bundle, so those extras stay on the intent.
 * Child fragments then call OnFragmentValue to open a web page or the area picker on top.
 */
package com.dalnevik.scentlife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.ui.fragment.account.AreaFragment;
import com.dalnevik.scentlife.ui.fragment.account.WebFragment;
import com.dalnevik.scentlife.ui.fragment.map.CnMapFragment;
import com.dalnevik.scentlife.ui.fragment.map.GoogleMapFragment;
import com.dalnevik.scentlife.utils.CountryUtils;

import java.io.Serializable;

/**
 * 描述: 其他XXFragment页面
 */
public class OtherFragmentActivity
        extends BaseRequestActivity
        implements OnFragmentValueListener {

    private FragmentUtils mFragmentUtils;

    public static void startOtherFragmentActivity(Context context, Class cls) {
        Intent intent = new Intent(context, OtherFragmentActivity.class);
        intent.putExtra("CLASS", cls);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    public static void startOtherFragmentActivity(Context context, Class cls, Serializable serializable) {
        Intent intent = new Intent(context, OtherFragmentActivity.class);
        intent.putExtra("CLASS", cls);
        intent.putExtra("SERIALIZABLE", serializable);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    public static void startWebFragment(Context context, String title, String url) {
        Intent intent = new Intent(context, OtherFragmentActivity.class);
        intent.putExtra("CLASS", WebFragment.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    public static void startMapFragment(Context context, double lat, double lng) {
        Intent intent = new Intent(context, OtherFragmentActivity.class);
        // The map class is chosen at launch: CnMapFragment when CountryUtils reports isCn,
        // GoogleMapFragment otherwise.
        Class cls = CountryUtils.getInstance().isCn() ? CnMapFragment.class : GoogleMapFragment.class;
        intent.putExtra("CLASS", cls);
        intent.putExtra("LAT", lat);
        intent.putExtra("LNG", lng);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
    }

    private void init() {
        mFragmentUtils = FragmentUtils.newInstance(this, R.id.frame_layout);
        // Class implements Serializable, which is how the fragment type travels through the intent
        // extra.
        Class cls = (Class) getIntent().getSerializableExtra("CLASS");
        mFragmentUtils.openFragment(cls, null);
    }

    @Override
    public void OnFragmentValue(int tag, Object obj) {
        switch (tag) {
            case 0://WEB
                // For tag 0, obj must be a Bundle or null, because it is cast before being handed
                // to WebFragment; any other type throws ClassCastException. Tags other than 0 and
                // -9 do nothing.
                mFragmentUtils.openAnimatorFragment(WebFragment.class, (Bundle) obj);
                break;
            case -9:
                mFragmentUtils.openAnimatorFragment(AreaFragment.class, null);
                break;
        }
    }
}
