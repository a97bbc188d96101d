/*
 * Looks up the four text views of the dialog_tips layout by id and bundles them with the root
 * LinearLayout. Inflation always inflates detached, adds the root to the parent itself when asked,
 * and then runs the same lookup as bind. Both paths therefore fail the same way when a view is
 * absent.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevik.scentlife.R;

public final class DialogTipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textCancel;

  public final TextView textConfirm;

  public final TextView tipsContent;

  public final TextView tipsTitle;

  private DialogTipsBinding(LinearLayout rootView, TextView textCancel,
      TextView textConfirm, TextView tipsContent, TextView tipsTitle) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent calls addView on the given parent, so that parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTipsBinding bind(View rootView) {
    // The id being looked up stays in this variable when the labeled block is left early, so the
    // exception below names the first missing view. For example, a layout without tips_title fails
    // with that resource name after the three earlier lookups succeed.
    int id;
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      return new DialogTipsBinding((LinearLayout) rootView, textCancel, textConfirm, tipsContent,
          tipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
