/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api), which is not served on
 * Maven Central (the served 2.x artifacts use other packages). The layout handed to OnRefreshListener; the callers
 * call nothing on it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
