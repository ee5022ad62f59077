/*
 * Stand-in for Carson BadgeView's DismissDelegate (com.carson.badgeview.util), which is not served on Maven Central:
 * hears that the user dragged a badge away. Badges are not draggable here (dragging is switched on only through the
 * library's layout attributes, which this app does not set), so one is accepted and never called.
 */
package com.carson.badgeview.util;

public interface DismissDelegate {
}
