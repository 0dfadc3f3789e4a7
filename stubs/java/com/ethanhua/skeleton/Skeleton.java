// Stand-in for Skeleton (com.ethanhua.skeleton): show() puts the placeholder layout in the view's place (pulsing when shimmer is on; color and angle are not drawn), hide() puts the view back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class Skeleton {

    public static Builder bind(View view) {
        return new Builder(view);
    }

    public static class Builder {

        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int duration = 1000;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder color(int colorRes) {
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public SkeletonScreen show() {
            final ViewGroup parent = (ViewGroup) view.getParent();
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            final View placeholder = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
            final int index = parent.indexOfChild(view);
            parent.removeView(view);
            placeholder.setId(view.getId());
            parent.addView(placeholder, index, params);
            if (shimmer) {
                // This stub fades the whole placeholder between full and 40% opacity instead of
                // running the library's sweeping shimmer highlight across it.
                Animation pulse = new AlphaAnimation(1f, 0.4f);
                pulse.setDuration(duration);
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setRepeatCount(Animation.INFINITE);
                placeholder.startAnimation(pulse);
            }
            return new SkeletonScreen() {
                @Override
                public void hide() {
                    if (placeholder.getParent() != parent) {
                        return;
                    }
                    placeholder.clearAnimation();
                    int at = parent.indexOfChild(placeholder);
                    parent.removeView(placeholder);
                    parent.addView(view, at, params);
                }
            };
        }
    }
}
