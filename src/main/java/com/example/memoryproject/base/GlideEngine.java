/*
 * Implements PictureSelector's ImageEngine with Glide, and every caller shares one lazily created
 * instance. Plain, GIF, grid and folder-cover loads go straight into the given ImageView, and the
 * grid and folder loads decode at fixed small sizes. The preview load decodes to a Bitmap and
 * reports loading start and end to an optional callback. showBitmap then measures the bitmap and
 * shows it either in the normal ImageView or in the subsampling view meant for long images.
 */
package com.example.memoryproject.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide 加载引擎，交给 PictureSelector 的 imageEngine(...) 使用
 */
public class GlideEngine implements ImageEngine {

    /**
     * Null until the first createGlideEngine call and set only inside it.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both passed the outer test from each creating an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    //加载图片
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    //预览大图，长图交给 longImageView 显示
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Uses asBitmap so that setResource receives a Bitmap whose width and height showBitmap
        // can measure.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // The loading indicator is hidden before the null check, so it also goes away when
                // no bitmap is delivered.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource != null) {
                    showBitmap(resource, imageView, longImageView);
                }
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // With a null callback, the null checks in the target make the loading events silent.
        loadImage(context, url, imageView, longImageView, null);
    }

    //相册目录封面
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Glide's sizeMultiplier scales the 180x180 target by half, so covers decode at about
        // 90x90. CenterCrop runs before RoundedCorners(8), so the corners are cut on the cropped
        // square.
        Glide.with(context).asBitmap().load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    //GIF 图
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    //图片列表
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails decode at 200x200 and are center-cropped to fill the cell.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }

    private void showBitmap(Bitmap bitmap, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // isLong is true only when a long view was supplied and MediaUtils judges the bitmap's
        // width-to-height ratio as long. The threshold comes from MediaUtils.
        boolean isLong = longImageView != null && MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
        if (longImageView != null) {
            // After this line and the next, exactly one of the two views is visible when a long
            // view exists.
            longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
        if (isLong) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
            // The already decoded bitmap is handed over, so the long view does not load the url a
            // second time.
            longImageView.setImage(ImageSource.cachedBitmap(bitmap));
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}
