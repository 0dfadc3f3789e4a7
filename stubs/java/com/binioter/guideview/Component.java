// Stand-in for GuideView's Component (com.binioter.guideview): a view placed beside the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_TOP = 4;
    int FIT_START = 16;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    /** Which side of the target: ANCHOR_TOP (above it), the only side the app uses. */
    int getAnchor();

    /** Alignment along that side: FIT_START or FIT_CENTER. */
    int getFitPosition();

    /** Extra offset in dp. */
    int getXOffset();

    int getYOffset();
}
