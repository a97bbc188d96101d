// Stand-in for the JPush SDK's message receiver base: turns a delivered intent into onMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        CustomMessage customMessage = new CustomMessage();
        customMessage.messageId = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE_ID);
        customMessage.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        onMessage(context, customMessage);
    }

    public abstract void onMessage(Context context, CustomMessage customMessage);
}
