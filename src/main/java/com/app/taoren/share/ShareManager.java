/*
 * Builds and shows a bottom share sheet and offers the Android system share chooser. Builder
 * collects the activity, the ShareInfo and a callback. The constructor replaces a null ShareInfo,
 * title or description with an empty one. show() inflates the sheet once, caches it in
 * mDialogView, and shows it full width at the bottom. Each platform button stamps a socialType
 * code on mShareInfo and calls share(), which closes the sheet while mGotoSharePage is true. The
 * same flag decides whether closing the sheet also finishes the host activity. shareToSystem
 * builds an ACTION_SEND intent, as text or as a JPEG file, and opens it through a chooser.
 */
package com.app.taoren.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.app.taoren.common.model.ShareInfo;
import com.app.taoren.utils.DialogView;
import com.app.taoren.utils.R;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * @file ShareManager
 * @brief 分享管理类
 */

public class ShareManager {

    private Activity mActivity;
    private ShareInfo mShareInfo;
    private Bitmap mShareBm;
    private Consumer shareCallBack = null;
    /**
     * Starts true and is only ever set to true here. While it is false, share() may finish the
     * activity and closing the sheet finishes it with a fade-out.
     */
    private boolean mGotoSharePage = true;
    /**
     * Copied from Builder.isShowMore, which keeps its default of true because no Builder method
     * changes it.
     */
    public boolean isMoreShow;
    private DialogView mDialogView;

    public DialogView getDialogView() {
        return mDialogView;
    }

    private ShareManager(Builder builder) {
        mActivity = builder.activity;
        mShareInfo = builder.shareInfo;
        // Normalizes the info so later code reads "" rather than null. For example, a Builder
        // given null yields a fresh ShareInfo with an empty title and description.
        if (mShareInfo == null)
            mShareInfo = new ShareInfo();
        if (mShareInfo.getTitle() == null)
            mShareInfo.setTitle("");
        if (mShareInfo.getDesc() == null)
            mShareInfo.setDesc("");
        shareCallBack = builder.shareCallBack;
        isMoreShow = builder.isShowMore;
    }

    /**
     * 点击分享按钮
     *
     */
    public void share(final ShareInfo shareInfo) {
        // With the flag true, a button tap only closes the sheet.
        if (mGotoSharePage) {
            dissMissDialog();
        } else {
            // Finishes the host activity unless the ShareInfo asks for the dialog to stay shown.
            if (mShareInfo != null && !mShareInfo.isShowDialog())
                mActivity.finish();
        }
    }

    public void show() {
        initDialogView();
    }

    private void initDialogView() {
        // The view and its click listeners are created once; later show() calls reuse the same
        // DialogView.
        if (mDialogView == null) {
            View moreShareView = LayoutInflater.from(mActivity).inflate(R.layout.layout_share_box, null);
            moreShareView.findViewById(R.id.tv_share_cancel).setOnClickListener(view -> dissMissDialog());
            moreShareView.findViewById(R.id.tv_share_weibo).setOnClickListener(weiboClickListener);
            moreShareView.findViewById(R.id.tv_share_weixin).setOnClickListener(weixinClickListener);
            moreShareView.findViewById(R.id.tv_share_circle).setOnClickListener(weixinCircleClickListener);
            moreShareView.findViewById(R.id.tv_share_qq).setOnClickListener(qqClickListener);
            mDialogView = new DialogView(mActivity, moreShareView);
        }
        // The dismiss listener is reattached on every show and reads mGotoSharePage when the sheet
        // closes, not when it opens.
        mDialogView.setOnDialogDismissListener(dialog -> {
            if (!mGotoSharePage) {
                mActivity.finish();
                // Applied right after finish: no enter animation, and a fade-out for the leaving
                // activity.
                mActivity.overridePendingTransition(0, R.anim.anim_fade_out);
            }
        });
        mDialogView.setGravity(Gravity.BOTTOM);
        mDialogView.setFullWidth(true);
        mDialogView.showDialog();
    }

    View.OnClickListener weixinClickListener = v -> {
        // The WeChat button tags the info with type 1; the moments, Weibo and QQ buttons below use
        // 2, 3 and 4.
        mShareInfo.setSocialType(1);
        ShareManager.this.share(mShareInfo);
    };

    View.OnClickListener weixinCircleClickListener = v -> {
        mShareInfo.setSocialType(2);
        ShareManager.this.share(mShareInfo);
    };

    View.OnClickListener qqClickListener = v -> {
        mShareInfo.setSocialType(4);
        ShareManager.this.share(mShareInfo);
    };

    View.OnClickListener weiboClickListener = v -> {
        mShareInfo.setSocialType(3);
        ShareManager.this.share(mShareInfo);
    };

    View.OnClickListener moreClickListener = v -> {
        // Setting the flag first keeps the dismiss listener from finishing the activity when the
        // sheet closes on the next line.
        mGotoSharePage = true;
        // The text is the title, a space, the URL and a fixed suffix; for example, title "A" and
        // URL "u" give "A u 来自示例应用". A null image path makes it a plain-text share.
        shareToSystem(mActivity, mShareInfo.getTitle() + " " + mShareInfo.getUrl() + " 来自示例应用", mShareInfo.getDesc(), null);
        dissMissDialog();
    };

    private void dissMissDialog() {
        // Does nothing if the sheet was never built or no activity is held.
        if ((mActivity != null) && (mDialogView != null)) {
            mDialogView.dismissDialog();
        }
    }

    private void dissMissDelayDialog() {
        if ((mActivity != null) && (mDialogView != null)) {
            // The Handler binds to the calling thread's looper, so call this from the UI thread;
            // it closes the sheet after 1000 ms.
            new Handler().postDelayed(() -> dissMissDialog(), 1000);
        }
    }

    /**
     * 应用外部的分享
     *
     * @param context
     * @param title     标题
     * @param desc      描述
     * @param imagePath 图片路径
     */
    public void shareToSystem(Context context, String title, String desc, String imagePath) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        //设置分享内容的类型
        if (imagePath == null || imagePath.equals("")) {
            sharingIntent.setType("text/plain");
        } else {
            File file = new File(imagePath);
            if (file.exists() && file.isFile()) {
                sharingIntent.setType("image/jpg");
                //添加图片
                Uri fileUri = Uri.fromFile(file);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }
        }
        //添加分享内容主题
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        //添加分享内容标题
        sharingIntent.putExtra(Intent.EXTRA_TITLE, title);
        //添加分享内容
        sharingIntent.putExtra(Intent.EXTRA_TEXT, title);
        // NEW_TASK lets a non-Activity context start the chooser.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(sharingIntent, "分享到:"));
    }

    /**
     * The activity and ShareInfo are required in the constructor; the callback is optional and
     * null by default.
     */
    public static class Builder {
        private Activity activity;
        private ShareInfo shareInfo;
        private Consumer shareCallBack;
        private boolean isShowMore = true;

        public Builder(Activity activity, ShareInfo shareInfo) {
            this.activity = activity;
            this.shareInfo = shareInfo;
        }

        public Builder setShareCallBack(Consumer shareCallBack) {
            this.shareCallBack = shareCallBack;
            return this;
        }

        public ShareManager build() {
            return new ShareManager(this);
        }
    }
}
