/*
 * Stand-in for JPush's JPushMessage (cn.jpush.android:jpush, not served on Maven Central): the result of a tag,
 * alias or mobile-number operation. The app only passes it on; with no push service none is ever made.
 */
package cn.jpush.android.api;

/**
 * Empty here; JPush's carries the sequence, error code, alias and tags.
 */
public class JPushMessage {
}
