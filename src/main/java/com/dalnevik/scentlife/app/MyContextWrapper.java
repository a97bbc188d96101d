/*
 * Builds a context whose resources use the account's chosen language and that language's text
 * direction. The given context's own configuration is left as it was: wrap copies it, sets the
 * locale and layout direction on the copy, and wraps createConfigurationContext of the copy.
 */
package com.dalnevik.scentlife.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.vallato.frame.utils.AppUtils;

import java.util.Locale;

/**
 * Gives an activity a context in the language chosen in the app.
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context) {
        Locale locale = AppUtils.getLanguageLocal(ScentLifeApplication.getInstance().getAccount().getLanguage());
        // Working on a copy leaves the base context unchanged, whereas
        // ScentLifeApplication.setLocale edits the application's configuration in place.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return new MyContextWrapper(context.createConfigurationContext(configuration));
    }
}
