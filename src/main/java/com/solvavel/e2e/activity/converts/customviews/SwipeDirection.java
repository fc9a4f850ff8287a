/*
 * Swipe modes: all allowed, none allowed, or one direction blocked.
 */
package com.solvavel.e2e.activity.converts.customviews;

public enum SwipeDirection {
  all, left, right, none ;
}
