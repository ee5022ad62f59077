/*
 * Collects a fragment manager, items, a listener and a tag through chained setters, then show()
 * copies them into a new Sheet dialog fragment. The Sheet builds an AlertDialog list at the bottom
 * of the screen and passes the tapped row's index to the listener.
 */
package net.pelvorio.app.ui.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Builds a bottom action sheet: one row per item plus a cancel button; a tap on a row reports its
 * index (e.g. 0 = "打开相册", 1 = "打开相机") and closes the sheet. Both naming styles of the
 * setters are used by callers. The tag (setTag / title) is the fragment tag the sheet is shown
 * under, not a visible title.
 */
public class ActionSheetBuilder {

    public static class SheetStyle {
        public enum ItemStyle {
            ITEM
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final FragmentManager fragmentManager;
    private String tag;
    private String[] items;
    private OnItemClickListener listener;

    /**
     * Private, so instances come only from create or its aliases with and from.
     */
    private ActionSheetBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static ActionSheetBuilder create(FragmentManager fragmentManager) {
        return new ActionSheetBuilder(fragmentManager);
    }

    public static ActionSheetBuilder with(FragmentManager fragmentManager) {
        return create(fragmentManager);
    }

    public static ActionSheetBuilder from(FragmentManager fragmentManager) {
        return create(fragmentManager);
    }

    /**
     * ITEM is the only style, so the value changes nothing.
     */
    public ActionSheetBuilder setStyle(SheetStyle.ItemStyle style) {
        return this;
    }

    public ActionSheetBuilder style(SheetStyle.ItemStyle style) {
        return setStyle(style);
    }

    public ActionSheetBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ActionSheetBuilder title(String tag) {
        return setTag(tag);
    }

    public ActionSheetBuilder setItems(String[] items) {
        this.items = items;
        return this;
    }

    public ActionSheetBuilder items(String[] items) {
        return setItems(items);
    }

    public ActionSheetBuilder setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ActionSheetBuilder onItemClick(OnItemClickListener listener) {
        return setOnItemClickListener(listener);
    }

    public void show() {
        // Each show builds a new sheet, so setter calls made afterwards do not affect a sheet
        // already shown.
        Sheet sheet = new Sheet();
        sheet.items = items;
        sheet.listener = listener;
        sheet.show(fragmentManager, tag);
    }

    public static class Sheet extends DialogFragment {
        /**
         * Package fields that show() fills just before the sheet is shown.
         */
        String[] items;
        OnItemClickListener listener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                    .setItems(items, (d, which) -> {
                        if (listener != null) {
                            listener.onItemClick(which);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            // Gravity is set on the dialog's window before the sheet is shown, so it appears at
            // the bottom.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Done in onStart, when the dialog's window is in place, to stretch it to full width
            // while the height follows the rows.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
