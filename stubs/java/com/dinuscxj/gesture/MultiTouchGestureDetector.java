// Stand-in for MultiTouchGestureDetector (com.dinuscxj.gesture): from MotionEvents, reports the focus movement and the two-finger span ratio (no rotation: the app's onRotate is empty).
package com.dinuscxj.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class MultiTouchGestureDetector {

    public interface OnMultiTouchGestureListener {
        void onScale(MultiTouchGestureDetector detector);

        void onMove(MultiTouchGestureDetector detector);

        /** Declared for the app's (empty) override; the stand-in never calls it. */
        void onRotate(MultiTouchGestureDetector detector);
    }

    public static class SimpleOnMultiTouchGestureListener implements OnMultiTouchGestureListener {
        @Override
        public void onScale(MultiTouchGestureDetector detector) {
        }

        @Override
        public void onMove(MultiTouchGestureDetector detector) {
        }

        @Override
        public void onRotate(MultiTouchGestureDetector detector) {
        }
    }

    private final OnMultiTouchGestureListener listener;
    private float focusX, focusY, span;
    private float scale = 1f, moveX, moveY;

    public MultiTouchGestureDetector(Context context, OnMultiTouchGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A pointer going up is left out, so the geometry is that of the fingers still down.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        if (count == 0) {
            return true;
        }
        float fx = sumX / count;
        float fy = sumY / count;
        int first = skip == 0 ? 1 : 0;
        int second = first + 1 == skip ? first + 2 : first + 1;
        boolean twoFingers = count >= 2 && second < event.getPointerCount();
        float dx = twoFingers ? event.getX(second) - event.getX(first) : 0;
        float dy = twoFingers ? event.getY(second) - event.getY(first) : 0;
        float newSpan = (float) Math.hypot(dx, dy);
        if (action == MotionEvent.ACTION_MOVE) {
            moveX = fx - focusX;
            moveY = fy - focusY;
            if (moveX != 0 || moveY != 0) {
                listener.onMove(this);
            }
            if (twoFingers && span > 0) {
                scale = newSpan / span;
                listener.onScale(this);
            }
        }
        focusX = fx;
        focusY = fy;
        span = twoFingers ? newSpan : 0;
        return true;
    }

    /** Span ratio against the previous event (two fingers). */
    public float getScale() {
        return scale;
    }

    /** Focus movement in pixels since the previous event. */
    public float getMoveX() {
        return moveX;
    }

    public float getMoveY() {
        return moveY;
    }
}
