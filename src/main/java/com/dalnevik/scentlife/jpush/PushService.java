/*
 * Subclasses the JPush common service without adding anything; all behaviour is inherited.
 */
package com.dalnevik.scentlife.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
