/*
 * Binds each MessageVo into a row with a text chosen by its push type, its time and an unread
 * mark. getContent maps the JpushVo type to a format resource and fills in either the device or
 * group name or the sharing user's nickname. A missing or unrecognized type gets the fixed
 * unknown-type text. The constructor sets a linear layout manager and attaches the adapter.
 */
package com.dalnevik.scentlife.adapter.message;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.message.JpushVo;
import com.dalnevik.scentlife.bean.message.MessageVo;
import com.dalnevik.scentlife.databinding.ItemPushMessageBinding;

/**
 * The push messages: a text by the message's type, its time, and a mark while it is unread.
 */
public class MessageAdapter extends BaseHolderAdapter<MessageVo, MessageAdapter.Holder> {

    public MessageAdapter(RecyclerView recyclerView) {
        this.mContext = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_push_message;
    }

    @Override
    protected void initHolder(Holder holder, MessageVo messageVo, int position) {
        JpushVo jpushVo = messageVo.getJpushVo();
        holder.messageBinding.messageContent.setText(getContent(jpushVo));
        // The time comes from the MessageVo's posttime, not from the JpushVo's.
        holder.messageBinding.messageTime.setText(TimeUtils.getTime(messageVo.getPosttime()));
        // INVISIBLE keeps the mark's space, so read and unread rows stay aligned.
        holder.messageBinding.messageView.setVisibility(messageVo.isUnread() ? View.VISIBLE : View.INVISIBLE);
    }

    private String getContent(JpushVo jpushVo) {
        // A null body or null type becomes "", because a switch on a null String throws
        // NullPointerException. "" matches no case and falls to default, so jpushVo is non-null in
        // every named case.
        String type = jpushVo == null || jpushVo.getType() == null ? "" : jpushVo.getType();
        switch (type) {
            case "lowLiquidLevel":
                return AppUtils.format(mContext, R.string.message_device_oil_format, jpushVo.getName());
            case "exception":
                return AppUtils.format(mContext, R.string.message_device_exceptions_format, jpushVo.getName());
            // Both share types fill in the sharer's nickname; name is used only by the device
            // alerts above.
            case "shareDevice":
                return AppUtils.format(mContext, R.string.message_device_share_format, jpushVo.getNickname());
            case "shareGroup":
                return AppUtils.format(mContext, R.string.message_group_share_format, jpushVo.getNickname());
            default:
                // Any type not listed above, including an empty one, ends up here.
                return AppUtils.getString(mContext, R.string.message_unknown_type);
        }
    }

    class Holder extends BaseViewHolder {
        private ItemPushMessageBinding messageBinding;

        public Holder(View itemView) {
            super(itemView);
            messageBinding = DataBindingUtil.bind(itemView);
        }
    }
}
