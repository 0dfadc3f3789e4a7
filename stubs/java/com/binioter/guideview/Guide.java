// Stand-in for GuideView's Guide (com.binioter.guideview): a mask over the activity with a hole at the target and the components around it; a click dismisses it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        int[] target = new int[2];
        int[] origin = new int[2];
        builder.targetView.getLocationInWindow(target);
        decor.getLocationInWindow(origin);
        float pad = builder.padding * density;
        RectF hole = new RectF(target[0] - origin[0] - pad, target[1] - origin[1] - pad,
                target[0] - origin[0] + builder.targetView.getWidth() + pad,
                target[1] - origin[1] + builder.targetView.getHeight() + pad);
        mask = new MaskView(activity, hole, builder.corner * density, density);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null || mask.getParent() == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {

        private final RectF hole;
        private final float corner;
        private final float density;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF hole, float corner, float density) {
            super(context);
            this.hole = hole;
            this.corner = corner;
            this.density = density;
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(hole, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
            super.dispatchDraw(canvas);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // above the hole (ANCHOR_TOP, the app's only anchor)
                float x = fit(c.getFitPosition(), hole.left, hole.right, w) + c.getXOffset() * density;
                float y = hole.top - h + c.getYOffset() * density;
                child.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
        }

        private float fit(int fit, float start, float end, int size) {
            // Any fit other than FIT_START is centred here, so FIT_END, which GuideView aligns to
            // the far edge of the target, comes out centred in this stub.
            return fit == Component.FIT_START ? start : (start + end - size) / 2;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!builder.overlayTarget && hole.contains(event.getX(), event.getY())) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
