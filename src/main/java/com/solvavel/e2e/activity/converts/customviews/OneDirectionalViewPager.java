package com.solvavel.e2e.activity.converts.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipes can be limited through SwipeDirection. Only touch events are filtered,
 * so paging in code is not affected.
 */
public class OneDirectionalViewPager extends ViewPager {
    // Defines motion allowed direction
    public SwipeDirection direction = SwipeDirection.all;
    /**
     * X position of the last ACTION_DOWN. It is only updated while direction is left or right,
     * because all and none return before the check.
     */
    public float initialXValue;

    public OneDirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Given a motion event, we check if the initial motion and current motion
    // are along the allowed direction. If they are not, we do not relay the call
    // to super class.
    private boolean IsSwipeAllowed(MotionEvent event) {

        if (this.direction == SwipeDirection.all) {
            // allow all swipe directions
            return true;
        }

        if (this.direction == SwipeDirection.none) {
            // disable any swipe
            return false;
        }

        // getAction() is compared unmasked, so a second finger's pointer-down and pointer-up
        // events fall through to true.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                // A positive diffX means the finger moved right. Example: down at 100 and move at
                // 160 give 60, which is blocked when direction is right.
                float diffX = event.getX() - initialXValue;
                if (diffX > 0 && direction == SwipeDirection.right) {
                    // swipe from left to right detected
                    return false;
                } else if (diffX < 0 && direction == SwipeDirection.left) {
                    // swipe from right to left detected
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super leaves the event to the child views and keeps the
        // pager from starting a drag.
        if (IsSwipeAllowed(ev)) {
            return super.onInterceptTouchEvent(ev);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A blocked move never reaches ViewPager, so the page does not scroll for it.
        if (IsSwipeAllowed(ev)) {
            return super.onTouchEvent(ev);
        }

        return false;
    }

    // Sets the swipe direction that is allowed
    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

}
