/*
 * Tracks each gesture in a few fields. startTouch records where it began and which front layer it
 * hit. startSwipeIfHorizontal decides, once movement passes the touch slop, whether it is a
 * sideways swipe, and finishSwipe settles the row when the finger lifts. onInterceptTouchEvent
 * takes the gesture from the rows as soon as it is a swipe, so the rest of it arrives in
 * onTouchEvent. A long press can also open a row through a delayed Runnable, which a swipe, a
 * vertical scroll or a release cancels.
 */
package com.solvavel.e2e.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView whose rows can be swiped sideways. A swipe in an allowed direction either slides the
 * row's front layer open (reveal), so that what lies beneath it shows, or toggles the row's
 * checked state (choice). The front layer is the row's top-most child when the row is a
 * ViewGroup, otherwise the row itself. An opened row keeps offsetLeft (swiped left) or
 * offsetRight (swiped right) pixels of its front layer on screen; touching another row closes it.
 */
public class SwipeListView extends ListView {

	/**
	 * Values for swipeMode; allowed() treats any value other than NONE, LEFT or RIGHT like BOTH.
	 */
	public static final int SWIPE_MODE_NONE = 0;
	public static final int SWIPE_MODE_BOTH = 1;
	public static final int SWIPE_MODE_RIGHT = 2;
	public static final int SWIPE_MODE_LEFT = 3;

	/**
	 * Values for swipeActionLeft and swipeActionRight. DISMISS only slides the front layer off the
	 * row and removes nothing from the adapter. NONE keeps a swipe in that direction from
	 * starting.
	 */
	public static final int SWIPE_ACTION_REVEAL = 0;
	public static final int SWIPE_ACTION_DISMISS = 1;
	public static final int SWIPE_ACTION_CHOICE = 2;
	public static final int SWIPE_ACTION_NONE = 3;

	public int swipeMode = SWIPE_MODE_BOTH;
	public int swipeActionLeft = SWIPE_ACTION_REVEAL;
	public int swipeActionRight = SWIPE_ACTION_REVEAL;
	/**
	 * Pixels of the front layer left on screen when a left swipe opens a row; offsetRight does the
	 * same for a right swipe, and 0 slides the layer fully off.
	 */
	public float offsetLeft;
	public float offsetRight;
	/**
	 * Duration of each slide animation, in milliseconds.
	 */
	public long animationTime = 200;
	public boolean swipeOpenOnLongPress = true;

	/**
	 * System touch slop in pixels: a smaller movement neither starts a swipe nor cancels a pending
	 * long press.
	 */
	public int touchSlop;
	public float downX, downY;
	/**
	 * Adapter position under the finger at ACTION_DOWN, or INVALID_POSITION when the touch missed
	 * every row.
	 */
	public int downPosition = INVALID_POSITION;
	public View frontView;
	/**
	 * Front layer of the one open row, or null when no row is open.
	 */
	public View openedFront;
	/**
	 * Set once a gesture becomes a horizontal swipe; cleared at every ACTION_DOWN and after
	 * finishSwipe.
	 */
	public boolean swiping;
	public Runnable longPressOpen;

	public SwipeListView(Context context) {
		super(context);
		init(context);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSwipeMode(int swipeMode) {
		this.swipeMode = swipeMode;
	}

	public void setSwipeActionLeft(int swipeActionLeft) {
		this.swipeActionLeft = swipeActionLeft;
	}

	public void setSwipeActionRight(int swipeActionRight) {
		this.swipeActionRight = swipeActionRight;
	}

	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	public void setOffsetRight(float offsetRight) {
		this.offsetRight = offsetRight;
	}

	public void setAnimationTime(long animationTime) {
		this.animationTime = animationTime;
	}

	public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
		this.swipeOpenOnLongPress = swipeOpenOnLongPress;
	}

	private boolean allowed(boolean toLeft) {
		if (swipeMode == SWIPE_MODE_NONE) {
			return false;
		}
		if (swipeMode == SWIPE_MODE_LEFT) {
			return toLeft;
		}
		if (swipeMode == SWIPE_MODE_RIGHT) {
			return !toLeft;
		}
		return true;
	}

	/**
	 * The last child is drawn on top, which is why it is taken as the front layer.
	 */
	private View frontOf(View row) {
		if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
			ViewGroup group = (ViewGroup) row;
			return group.getChildAt(group.getChildCount() - 1);
		}
		return row;
	}

	private void slide(View front, float x) {
		front.animate().translationX(x).setDuration(animationTime).start();
	}

	private void open(View front, boolean toLeft) {
		float width = front.getWidth();
		// Example: a width of 400 with offsetLeft 100 slides the front to -300, leaving 100 pixels
		// of it on screen.
		slide(front, toLeft ? -(width - offsetLeft) : (width - offsetRight));
		openedFront = front;
	}

	private void closeOpened() {
		if (openedFront != null) {
			slide(openedFront, 0);
			openedFront = null;
		}
	}

	/**
	 * Returns true from the first horizontal move that starts a swipe, so the list takes the
	 * gesture from the row under the finger and the rest of the events arrive in onTouchEvent.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			startTouch(ev);
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipeIfHorizontal(ev)) {
			return true;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP
				|| ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			removeCallbacks(longPressOpen);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				if (swiping || startSwipeIfHorizontal(ev)) {
					float dx = ev.getX() - downX;
					// Only a reveal follows the finger; a choice or dismiss swipe leaves the row
					// still until the finger lifts.
					if (actionFor(dx < 0) == SWIPE_ACTION_REVEAL && allowed(dx < 0)) {
						frontView.setTranslationX(dx);
					}
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				removeCallbacks(longPressOpen);
				if (swiping) {
					// dx is measured from the down point, so the direction is that of the whole
					// gesture and not of the last move.
					finishSwipe(ev.getX() - downX);
					swiping = false;
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	private int actionFor(boolean toLeft) {
		return toLeft ? swipeActionLeft : swipeActionRight;
	}

	private void startTouch(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		swiping = false;
		// pointToPosition gives an adapter position, but getChildAt wants an index among the
		// visible children: with first visible position 10 and position 12, child 2 is taken.
		downPosition = pointToPosition((int) downX, (int) downY);
		View row = downPosition == INVALID_POSITION ? null : getChildAt(downPosition - getFirstVisiblePosition());
		frontView = row == null ? null : frontOf(row);
		// Touching another row, or empty space, closes the open row; touching the open row leaves
		// it for finishSwipe to handle.
		if (openedFront != null && openedFront != frontView) {
			closeOpened();
		}
		removeCallbacks(longPressOpen);
		// A long press can open a row only to the left, and only when left swipes are allowed and
		// the left action is reveal.
		if (swipeOpenOnLongPress && frontView != null && allowed(true)
				&& swipeActionLeft == SWIPE_ACTION_REVEAL) {
			final View pressed = frontView;
			longPressOpen = new Runnable() {
				@Override
				public void run() {
					if (!swiping) {
						open(pressed, true);
					}
				}
			};
			postDelayed(longPressOpen, ViewConfiguration.getLongPressTimeout());
		}
	}

	private boolean startSwipeIfHorizontal(MotionEvent ev) {
		if (frontView == null || swiping) {
			return swiping;
		}
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		// Example with a slop of 8: dx -20 and dy 5 start a left swipe if left is allowed and its
		// action is not NONE, while dx 6 starts nothing.
		if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && allowed(dx < 0)
				&& actionFor(dx < 0) != SWIPE_ACTION_NONE) {
			swiping = true;
			removeCallbacks(longPressOpen);
			requestDisallowInterceptTouchEvent(true);
			return true;
		}
		// A vertical move past the slop is a scroll, so the pending long press is dropped.
		if (Math.abs(dy) > touchSlop) {
			removeCallbacks(longPressOpen);
		}
		return false;
	}

	private void finishSwipe(float dx) {
		boolean toLeft = dx < 0;
		// A swipe counts only past a third of the row's width: on a 300-pixel row, more than 100
		// pixels.
		boolean far = allowed(toLeft) && Math.abs(dx) > frontView.getWidth() / 3f;
		switch (actionFor(toLeft)) {
			case SWIPE_ACTION_REVEAL:
				// Swiping a row that is already open closes it, however far the swipe went.
				if (far && frontView != openedFront) {
					open(frontView, toLeft);
				} else {
					slide(frontView, 0);
					if (frontView == openedFront) {
						openedFront = null;
					}
				}
				break;
			case SWIPE_ACTION_CHOICE:
				if (far && downPosition != INVALID_POSITION) {
					setItemChecked(downPosition, !isItemChecked(downPosition));
				}
				break;
			case SWIPE_ACTION_DISMISS:
				if (far) {
					slide(frontView, toLeft ? -frontView.getWidth() : frontView.getWidth());
				} else {
					slide(frontView, 0);
				}
				break;
		}
	}
}
