// Stand-in for SwipeBackLayout of the swipe-back library (me.imid.swipebacklayout), written from the app's callers.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an activity's content. A drag that starts at an enabled edge moves the content with the finger;
 * released past a third of the way, the activity finishes, otherwise the content goes back.
 */
public class SwipeBackLayout extends FrameLayout {

    /** Edge bits for {@link #setEdgeTrackingEnabled(int)}. */
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_BOTTOM = 8;

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;
    private static final float THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private Activity activity;
    private View content;
    private int edges;
    private int trackingEdge;
    private boolean dragging;
    private boolean overThreshold;
    private float downX, downY, percent;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        edges = edgeFlags;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the window's content into this layout, which takes its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A down was already seen by onInterceptTouchEvent.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN ? trackingEdge != 0 : track(ev);
    }

    /** Follows one gesture from an enabled edge; returns whether this gesture is being tracked. */
    private boolean track(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                overThreshold = false;
                trackingEdge = (edges & EDGE_LEFT) != 0 && x < edgeSize ? EDGE_LEFT
                        : (edges & EDGE_RIGHT) != 0 && x > getWidth() - edgeSize ? EDGE_RIGHT
                        : (edges & EDGE_BOTTOM) != 0 && y > getHeight() - edgeSize ? EDGE_BOTTOM : 0;
                if (trackingEdge != 0) {
                    for (SwipeListener l : listeners) l.onEdgeTouch(trackingEdge);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (trackingEdge == 0) break;
                float offset = trackingEdge == EDGE_LEFT ? Math.max(0, x - downX)
                        : trackingEdge == EDGE_RIGHT ? Math.min(0, x - downX) : Math.min(0, y - downY);
                if (!dragging && Math.abs(offset) < touchSlop) break;
                dragging = true;
                moveContent(offset);
                for (SwipeListener l : listeners) l.onScrollStateChange(STATE_DRAGGING, percent);
                if (percent >= THRESHOLD && !overThreshold) {
                    overThreshold = true;
                    for (SwipeListener l : listeners) l.onScrollOverThreshold();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (trackingEdge == 0) break;
                if (dragging) {
                    boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP && percent >= THRESHOLD;
                    // The content jumps straight to its end position here. The library's layout
                    // instead slides it there with an animation and finishes the activity only
                    // once the content has left the screen.
                    moveContent(!finish ? 0 : trackingEdge == EDGE_LEFT ? getWidth()
                            : trackingEdge == EDGE_RIGHT ? -getWidth() : -getHeight());
                    for (SwipeListener l : listeners) l.onScrollStateChange(finish ? STATE_SETTLING : STATE_IDLE, percent);
                    if (finish) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
                trackingEdge = 0;
                dragging = false;
                return true;
        }
        return trackingEdge != 0;
    }

    private void moveContent(float offset) {
        boolean bottom = trackingEdge == EDGE_BOTTOM;
        if (bottom) content.setTranslationY(offset); else content.setTranslationX(offset);
        percent = Math.abs(offset) / Math.max(1, bottom ? getHeight() : getWidth());
    }
}
