/*
 * Turns a RecyclerView into a picker. A LinearSnapHelper snaps the nearest item to the centre, and
 * after each layout and scroll every visible child is scaled, and optionally faded, by its
 * distance from the centre. onAttachedToWindow stores the RecyclerView and attaches the snap
 * helper, and onMeasure later pads that stored view, so attaching must come before measuring. With
 * a positive visibleCount the list is sized to exactly that many items; otherwise the padding
 * centres an item. When scrolling goes idle, the listener receives the snapped view and its
 * adapter position.
 */
package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Called when scrolling goes idle; if it is left null, no selection is reported.
     */
    public OnSelectedViewListener onSelectedViewListener;
    /**
     * The scale, and alpha when enabled, of a child whose centre is at or beyond the list's edge;
     * a child at the exact centre gets 1.
     */
    public float minScale = 0.5f;
    public boolean alphaEnabled = true;
    /**
     * A positive value fixes how many items fit in the list and turns off auto-measure; zero or
     * less keeps the base sizing.
     */
    public int visibleCount = -1;

    /**
     * Set in onAttachedToWindow; onMeasure changes this view's padding and clipping.
     */
    public RecyclerView recyclerView;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Compared with HORIZONTAL and VERTICAL to choose which axis is scaled and padded.
     */
    public final int orientation;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float minScale, boolean alphaEnabled) {
        super(context, orientation, reverseLayout);
        this.visibleCount = visibleCount;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.minScale = minScale;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Attach the SnapHelper to the RecyclerView
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        // Pre-layout passes are skipped, so scales are applied only on the real layout.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            scaleChildrenHorizontally();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            scaleChildrenVertically();
        }
    }

    // Scales each child from 1 at the center down to minScale at the edge
    public final void scaleChildrenVertically() {

        float parentMidY = getHeight() / 2f;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childMin = getDecoratedTop(childView);
            int childMax = getDecoratedBottom(childView);
            float childMidY = (childMax + childMin) / 2f;
            // Capping d at parentMidY keeps the scale from dropping below minScale for children
            // partly off screen. For example, with height 1000 (mid 500) and minScale 0.5, a
            // centre at 900 gives d 400 and scale 0.6, while a centre at 1200 is capped at d 500
            // and gets 0.5.
            float d = Math.min(parentMidY, Math.abs(parentMidY - childMidY));
            float scale = (1f - minScale) * -1f * d / parentMidY + 1f;
            childView.setScaleX(scale);
            childView.setScaleY(scale);
            // Alpha reuses the scale, so a child at scale 0.5 is also drawn half transparent.
            if (alphaEnabled) {
                childView.setAlpha(scale);
            }
        }
    }

    /**
     * Mirrors the vertical version, using left and right edges and the list width.
     */
    public final void scaleChildrenHorizontally() {

        float parentMidX = getWidth() / 2f;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childMin = getDecoratedLeft(childView);
            int childMax = getDecoratedRight(childView);
            float childMidX = (childMax + childMin) / 2f;
            float d = Math.min(parentMidX, Math.abs(parentMidX - childMidX));
            // For example, with width 800 (mid 400) and minScale 0.5, a child centred at 600 has d
            // 200 and scale 1 - 0.5 * 200 / 400 = 0.75.
            float scale = (1f - minScale) * -1f * d / parentMidX + 1f;
            childView.setScaleX(scale);
            childView.setScaleY(scale);
            if (alphaEnabled) {
                childView.setAlpha(scale);
            }
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With a fixed visibleCount, onMeasure builds an exact spec itself, so auto-measure is
        // turned off.
        if (visibleCount > 0) {
            return false;
        } else {
            return super.isAutoMeasureEnabled();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // Reports only once scrolling has stopped and the snap helper has settled the list.
        if (state == RecyclerView.SCROLL_STATE_IDLE && onSelectedViewListener != null &&
                snapHelper != null) {
            // The snap view is the child the helper aligns to the centre; its adapter position is
            // looked up before the listener is called.
            View centerView = snapHelper.findSnapView(this);
            int pos = getPosition(centerView);
            onSelectedViewListener.onSelectedView(centerView, pos);

        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales are computed from the child positions after the base class moves them by dx.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildrenHorizontally();
        return scrolled;
    }

    @Override
    public void scrollToPosition(int position) {
        // Rescales the children currently laid out before the jump; the layout pass that follows
        // rescales again through onLayoutChildren.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            scaleChildrenHorizontally();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            scaleChildrenVertically();
        }
        super.scrollToPosition(position);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        // Behaves like scrollToPosition; the offset is passed through unchanged.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            scaleChildrenHorizontally();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            scaleChildrenVertically();
        }
        super.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales are computed after the base class has moved the children by dy.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildrenVertically();
        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scales are refreshed before the animation starts; each animated step then goes through
        // scrollHorizontallyBy or scrollVerticallyBy, which rescale again.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            scaleChildrenHorizontally();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            scaleChildrenVertically();
        }
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With no items, all views are recycled and only the base measure sizes the list.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Measure the first item to size the padding
        View childView = recycler.getViewForPosition(0);
        // Item 0's measured size stands in for every item when computing the padding and the exact
        // spec.
        measureChildWithMargins(childView, widthSpec, heightSpec);
        int childWidth = childView.getMeasuredWidth();
        int childHeight = childView.getMeasuredHeight();

        if (visibleCount > 0) { // a fixed amount of views on the screen
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Half of the remaining items' width goes on each side, so the first and last
                // items can reach the centre. For example, visibleCount 3 with childWidth 200
                // gives padding 200 per side and an exact width of 600.
                int padding = (visibleCount - 1) * childWidth / 2;
                // Turning off clip-to-padding keeps items drawn while they scroll through the
                // padded area.
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(padding, 0, padding, 0);
                widthSpec = View.MeasureSpec.makeMeasureSpec(
                        childWidth * visibleCount,
                        View.MeasureSpec.EXACTLY
                );

            } else if (orientation == LinearLayoutManager.VERTICAL) {
                int padding = (visibleCount - 1) * childHeight / 2;
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(0, padding, 0, padding);
                heightSpec = View.MeasureSpec.makeMeasureSpec(
                        childHeight * visibleCount,
                        View.MeasureSpec.EXACTLY
                );
            } else {
                // An unknown orientation returns without calling super.onMeasure.
                return;
            }
        } else {  // otherwise center the item in the container
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // getWidth is the width from the previous layout. For example, width 1000 with a
                // child of 200 pads 400 on each side, so one item sits in the middle.
                int padding = (getWidth() - childWidth) / 2;
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(padding, 0, padding, 0);
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                int padding = (getHeight() - childHeight) / 2;
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(0, padding, 0, padding);
            }
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    /**
     * Implemented by callers to learn the centred view and its adapter position once scrolling
     * settles.
     */
    public interface OnSelectedViewListener {
        void onSelectedView(View layoutView, int adapterPosition);
    }
}
