/*
 * Paged list of authorizations. Each row's text depends on whether the current user is the
 * authorizer. The row's cancel button opens a TipsDialog; on confirm an AuthCancelReq is sent for
 * the clicked item. Results whose id equals AuthCancelReq.HASH_CODE are handled here: success
 * removes the row and failure shows the error in a dialog. Every other id goes to PageAdapter's
 * paging handling.
 */
package com.dalnevik.scentlife.adapter.auth;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.PageAdapter;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.auth.AuthVo;
import com.dalnevik.scentlife.databinding.ItemAuthListBinding;
import com.dalnevik.scentlife.request.BeanListRequest;
import com.dalnevik.scentlife.request.auth.AuthCancelReq;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

public class AuthListAdapter extends PageAdapter<AuthVo, AuthListAdapter.Holder> implements TipsDialog.OnTipsListener{
    /**
     * Row most recently clicked; onConfirm and the cancel result both use it, so a later click
     * replaces the item a pending cancel will remove.
     */
    private AuthVo authVo;
    public AuthListAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, BeanListRequest pageLoader) {
        super(swipeRefresh, recyclerView, pageLoader);
    }

    @Override
    protected void initHolder(Holder holder, AuthVo authVo, int position) {
        holder.setContent(authVo);
    }

    @Override
    public void onConfirm(int type) {
        // The adapter is passed for all three callback arguments, so the request's results return
        // to this adapter and are told apart by id.
        new AuthCancelReq(this, this, this, authVo);
    }

    @Override
    public void onParseSuccess(int id, Object o, boolean next, Object callBackData) {
        // id of the cancel-authorization request
        if (id == AuthCancelReq.HASH_CODE) {
            remove(authVo);
        } else {
            super.onParseSuccess(id, o, next, callBackData);
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        if (id == AuthCancelReq.HASH_CODE) {
            TipsDialog.showDialog(mContext, errorInfo);
        } else {
            super.onFailSession(errorInfo, failCode, id, callBackData);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_auth_list;
    }


    class Holder extends BaseViewHolder implements View.OnClickListener {
        ItemAuthListBinding listBinding;

        public Holder(View itemView) {
            super(itemView);
            listBinding = DataBindingUtil.bind(itemView);
            listBinding.setClick(this);
        }

        public void setContent(AuthVo authVo) {
            listBinding.setAuth(authVo);
            // If the current user is the authorizer, the text says access was granted to the other
            // account; otherwise it says the other user granted it to me.
            if (authVo.getAuthorizer() == ScentLifeApplication.getInstance().getUid()) {
                listBinding.authorizeText.setText(AppUtils.format(mContext, R.string.authorized_to_account,authVo.getUserNickname()));
            } else {
                listBinding.authorizeText.setText(AppUtils.format(mContext, R.string.authorized_me,authVo.getUserNickname()));

            }
            listBinding.time.setText(TimeUtils.getTime(authVo.getPosttime()));
        }

        @Override
        public void onClick(View v) {
            // The clicked view's tag must hold this row's AuthVo, or the cast fails.
            authVo = (AuthVo)v.getTag();
            switch (v.getId()) {
                case R.id.cancel:
                    // The type passed here is 0, and onConfirm does not read it.
                    TipsDialog.showDialog(mContext, R.string.cancel_authorize_prompt, AuthListAdapter.this, 0);
                    break;
            }
        }
    }
}
