/*
 * Default no-op hooks for the loading, message, empty and content states, so a screen overrides
 * only the ones its presenter calls; a call to any other hook does nothing.
 */
package net.pelvorio.app.ui;

/**
 * Base of every contract View. Each base screen class implements only the methods it needs, so all
 * of them do nothing by default.
 */
public interface BaseView {

    default void showLoadingDialog() {
    }

    default void dismissLoadingDialog() {
    }

    default void onEvent(String message, int resId) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void dismissLoading() {
    }

    default void showMessage(String msg, int code) {
    }

    default void showFilteredEmpty(String content, int iconRes) {
    }

    default void showContentState() {
    }
}
