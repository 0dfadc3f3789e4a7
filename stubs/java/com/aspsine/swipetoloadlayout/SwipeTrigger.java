// Stand-in for SwipeToLoadLayout's SwipeTrigger: what a header hears while it is pulled.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
