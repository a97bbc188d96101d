/*
 * On each custom push message, builds a MessageVo marked unread and saves it through
 * MessageManage. It then raises the account's unread count and posts a MessageRefreshEvent
 * carrying the push type for subscribed pages.
 */
package com.dalnevik.scentlife.jpush;

import android.content.Context;

import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.message.MessageVo;
import com.dalnevik.scentlife.db.manage.MessageManage;
import com.dalnevik.scentlife.event.message.MessageRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Receives custom push messages: stores them as unread, counts them and tells the open pages.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        MessageVo messageVo = new MessageVo(customMessage);
        messageVo.setUnread(true);
        MessageManage.getInstance().insert(messageVo);
        ScentLifeApplication.getInstance().getAccount().addMessageUnreadCount();
        // The type comes from the message's parsed payload; getJpushVo must return non-null here,
        // or this line throws.
        EventBus.getDefault().post(new MessageRefreshEvent(messageVo.getJpushVo().getType()));
    }
}
