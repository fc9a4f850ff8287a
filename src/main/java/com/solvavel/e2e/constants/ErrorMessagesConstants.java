package com.solvavel.e2e.constants;

/**
 * Marker for the screens that show the shared error messages. The screen that implements it
 * writes its messages itself, so it declares no members.
 */
public interface ErrorMessagesConstants {
}
