/*
 * Builds the profile tab: a header bound to the account's cached user, and a menu list whose fixed
 * positions map to actions. Position 1 receives the unread-message count as a change payload, once
 * in init and again on each message-refresh event. A user update event rebinds the header and
 * reloads the avatar. Item clicks open screens in a host activity or a download page in the
 * browser. A long press on position 5 shares the log file. EventBus registration spans init to
 * onDestroyView.
 */
package com.dalnevik.scentlife.ui.fragment.main;

import android.view.View;

import com.vallato.frame.image.ImageShowUtil;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.vallato.frame.utils.FileUtils;
import com.vallato.frame.utils.IntentUtils;
import com.elvishew.xlog.XLog;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.main.MeAdapter;
import com.dalnevik.scentlife.app.ServiceApi;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.databinding.FragmentMainMeBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.event.message.MessageRefreshEvent;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.ui.activity.PersonalInfoActivity;
import com.dalnevik.scentlife.ui.fragment.auth.AuthRecordFragment;
import com.dalnevik.scentlife.ui.fragment.me.DeviceInfoFragment;
import com.dalnevik.scentlife.ui.fragment.me.FeedbackFragment;
import com.dalnevik.scentlife.ui.fragment.me.LanguageSelectFragment;
import com.dalnevik.scentlife.ui.fragment.message.MessageFragment;
import com.dalnevik.scentlife.utils.CountryUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class MainMeFragment extends BaseRequestFragment implements View.OnClickListener, OnItemClickListener, OnItemLongClickListener {
    private FragmentMainMeBinding meBinding;
    private MeAdapter meAdapter;
    /**
     * Copy of the account's user; on each user update it is re-read from the account rather than
     * taken from the event.
     */
    private UserVo userVo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_me;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        meBinding = (FragmentMainMeBinding) binding;
        meBinding.setClick(this);
        meAdapter = new MeAdapter(meBinding.recyclerView);
        meAdapter.setOnItemClickListener(this);
        meAdapter.setOnItemLongClickListener(this);

        userVo = getApp().getAccount().getUser();
        // The account may hold no user; the header then keeps its layout defaults and no avatar is
        // loaded.
        if (userVo != null) {
            meBinding.setUser(userVo);
            // Rounded with radius 10 and a default avatar as placeholder.
            ImageShowUtil.getInstance().loadRoundedPicture(userVo.getAvatar(), meBinding.userAvatar, 10, R.mipmap.ic_avatar_default);
        }
        // The count goes as a payload for row 1 only, so just the message row is rebound rather
        // than the whole list.
        meAdapter.notifyItemChanged(1, getApp().getAccount().getMessageUnreadCount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_info:
                intentActivity(PersonalInfoActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onObjectUpdateEvent(ObjectUpdateEvent event) {
        // Other object types posted with this event are ignored.
        if (event.getObject() instanceof UserVo) {
            userVo = getApp().getAccount().getUser();
            meBinding.setUser(userVo);
            ImageShowUtil.getInstance().loadRoundedPicture(userVo.getAvatar(), meBinding.userAvatar, 4);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageRefreshEvent(MessageRefreshEvent event) {
        // The event's contents are not used; the count is always read again from the account.
        meAdapter.notifyItemChanged(1, getApp().getAccount().getMessageUnreadCount());
    }

    @Override
    public void onItemClick(BaseHolderAdapter adapter, View itemView, int position) {
        // Positions follow the adapter's menu order; reordering its items means changing this
        // switch and the long-press check to match.
        switch (position) {
            case 0://身份验证记录
                OtherFragmentActivity.startOtherFragmentActivity(getContext(), AuthRecordFragment.class);
                break;
            case 1://消息
                OtherFragmentActivity.startOtherFragmentActivity(getContext(), MessageFragment.class);
                break;
            case 2://设备信息

                OtherFragmentActivity.startOtherFragmentActivity(getContext(), DeviceInfoFragment.class);
                break;
            case 3://语言
                OtherFragmentActivity.startOtherFragmentActivity(getContext(), LanguageSelectFragment.class);
                break;
            case 4://反馈
                OtherFragmentActivity.startOtherFragmentActivity(getContext(), FeedbackFragment.class);
                break;
            case 5://下载页面
                // Uses the server-provided download address when isCn() holds, and the fixed Play
                // store listing otherwise.
                String url = CountryUtils.getInstance().isCn() ? ServiceApi.getDownloadUrl()
                        : "https://play.google.com/store/apps/details?id=com.dalnevik.scentlife";
                IntentUtils.getInstance().startBrowser(requireContext(), url);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseHolderAdapter adapter, View itemView, int position) {
        /*
          分享日志文件
         */
        if (position == 5) {
            XLog.i("Print Log");
            File logFile = FileUtils.getLogFile(requireContext());
            // When no log file exists yet, the press is still consumed, and nothing happens.
            if (logFile.exists()) {
                IntentUtils.getInstance().shareFile(requireContext(), logFile);
            }
        }
        // Handled on the log row only, so that its long press does not also open the row.
        return position == 5;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
