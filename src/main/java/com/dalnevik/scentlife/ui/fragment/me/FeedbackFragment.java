/*
 * Collects a feedback text and images, then sends them in two requests. Tapping a grid item either
 * opens the gallery picker or previews the chosen images. Submit checks the text and the image
 * count, then compresses every image through ImageUtils with this fragment as the compress
 * listener. Compressed files gather in files, are uploaded by UploadImageReq, and the upload
 * result plus the saved comments feed FeedbackAddReq; its success closes the page. Throughout, the
 * last adapter item is the null add slot, so getItemCount() - 1 is the number of real images.
 */
package com.dalnevik.scentlife.ui.fragment.me;

import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.feedback.ImageSelectAdapter;
import com.dalnevik.scentlife.databinding.FragmentFeedbackBinding;
import com.dalnevik.scentlife.engine.GlideEngine;
import com.dalnevik.scentlife.request.feedback.FeedbackAddReq;
import com.dalnevik.scentlife.request.feedback.UploadImageReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.utils.ImageUtils;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * description 意见反馈
 */
public class FeedbackFragment extends BaseRequestFragment implements OnItemClickListener, View.OnClickListener, OnCompressListener {
    private FragmentFeedbackBinding feedbackBinding;
    //图片选择配置
    private OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            imageSelectAdapter.addAll(result);
        }

        @Override
        public void onCancel() {
        }
    };
    //图片预览配置
    private OnExternalPreviewEventListener onExternalPreviewEventListener = new OnExternalPreviewEventListener() {
        @Override
        public void onPreviewDelete(int position) {
            // A delete in the preview removes the adapter item at the same position, which matches
            // because preview positions line up with the images that come before the add slot.
            imageSelectAdapter.delete(position);
        }

        @Override
        public boolean onLongPressDownload(android.content.Context context, LocalMedia media) {
            return false;
        }
    };
    private ImageSelectAdapter imageSelectAdapter;

    /**
     * Kept from the submit click so the feedback request, sent only after the upload returns, uses
     * the text as it was at submit time.
     */
    private String comments;
    private List<File> files = new ArrayList<>();

    @Override
    public void init() {
        feedbackBinding = (FragmentFeedbackBinding) binding;
        feedbackBinding.setClick(this);
        imageSelectAdapter = new ImageSelectAdapter(feedbackBinding.recyclerView);
        imageSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseHolderAdapter adapter, View view, int position) {
        // A null item is the trailing add slot.
        if (imageSelectAdapter.getItem(position) == null) {//添加图片
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(10 - imageSelectAdapter.getItemCount())
                    .forResult(onResultCallbackListener);
        } else {//预览图片
            ArrayList<LocalMedia> data = new ArrayList<>();
            // Only the real images are previewed; the trailing add slot is cut off by the subList
            // end.
            data.addAll(imageSelectAdapter.getData().subList(0, imageSelectAdapter.getItemCount() - 1));
            PictureSelector.create(this)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(onExternalPreviewEventListener)
                    .startActivityPreview(position, true, data);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            comments = feedbackBinding.editComments.getText().toString();
            if (TextUtils.isEmpty(comments)) {
                TipsDialog.showDialog(getContext(), R.string.feedback_tips);
                return;
            }
            // A count of 1 means only the add slot is present, so at least one image is required.
            if (imageSelectAdapter.getItemCount() <= 1) {
                TipsDialog.showDialog(getContext(), R.string.feedback_image_tips);
                return;
            }
            showDialog();
            // Cleared before compression starts so files from an earlier attempt do not count
            // toward this one.
            files.clear();
            ImageUtils.compression(getContext(), imageSelectAdapter.getFiles(), this);
        }
    }

    @Override
    public void onSuccess(int index, File file) {
        files.add(file);
        // Compression results arrive one by one; the upload starts only when the count equals the
        // image count, e.g. after the third success when 3 images were chosen.
        if (files.size() == imageSelectAdapter.getItemCount() - 1) {//压缩完成
            new UploadImageReq(this, this, files);
        }
    }

    @Override
    public void onError(int index, Throwable e) {
        // The progress dialog opened on submit is closed here, because a failed compression ends
        // this submit attempt.
        dismissDialog();
        TipsDialog.showDialog(getContext(), R.string.operation_failure);
    }

    @Override
    public void onParseSuccess(int id, Object result, boolean next, Object callBackData) {
        super.onParseSuccess(id, result, next, callBackData);
        switch (id) {
            case FeedbackAddReq.HASH_CODE://意见反馈添加
                dismissDialog();
                showShortToast(R.string.success);
                finishRight();
                break;
            case UploadImageReq.HASH_CODE://上传图片
                // The upload result, taken as a raw List, is passed along with the saved comments
                // to create the feedback entry.
                new FeedbackAddReq(this, this, comments, (List) result);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }
}
