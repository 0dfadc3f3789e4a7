/*
 * Shares a web link through UMeng: a dialog lists the platforms, and the chosen one gets the link
 * with its title, text and thumbnail (the image URL when given, otherwise the icon resource). The
 * outcome is shown as a toast.
 */
package com.example.memoryproject.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * NAMES and PLATFORMS are parallel: the dialog lists NAMES and the tapped index picks the
     * platform at the same index, so both arrays must keep the same order and length.
     */
    private static final String[] NAMES = {"微信好友", "微信朋友圈", "QQ"};
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};

    /**
     * Builds the shared web content once, before the dialog appears, and reuses it for whichever
     * platform is picked; the method returns as soon as the dialog is shown.
     */
    public static void shareWebWithDialog(final Activity activity, String url, String title, String text, String imageUrl, int iconRes) {
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // A null or empty imageUrl makes the thumbnail come from the iconRes resource instead.
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, iconRes) : new UMImage(activity, imageUrl));
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sharing starts only after a tap; dismissing the dialog without a choice
                        // shares nothing and shows no toast.
                        new ShareAction(activity)
                                .setPlatform(PLATFORMS[which])
                                .withMedia(web)
                                .setCallback(new UMShareListener() {
                                    // onStart does nothing; each of the other three callbacks
                                    // shows one toast.
                                    @Override
                                    public void onStart(SHARE_MEDIA platform) {
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA platform) {
                                        ToastUtils.showShort("分享成功");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                        // getMessage() may be null, and then the toast shows null
                                        // after the colon.
                                        ToastUtils.showShort("分享失败：" + t.getMessage());
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform) {
                                        ToastUtils.showShort("分享已取消");
                                    }
                                })
                                .share();
                    }
                })
                .show();
    }
}
