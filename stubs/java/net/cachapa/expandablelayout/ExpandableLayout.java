/*
 * Stand-in for net.cachapa.expandablelayout.ExpandableLayout (cachapa's ExpandableLayout is not
 * served by any registry). Only the members that the app calls: a FrameLayout that shows its
 * children at a share of their height, from 0 (collapsed, gone, the library's default) to 1
 * (expanded), animated over 300 ms or set at once.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private static final int DURATION = 300;

    private float expansion = 0;
    private boolean expanded = false;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    /** True once expand() was called (also while it is still opening), false after collapse(). */
    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    private void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        float target = expand ? 1 : 0;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(expansion, target);
            animator.setDuration(DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setExpansion((float) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            setExpansion(target);
        }
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0 ? GONE : VISIBLE);
        requestLayout();
    }
}
