package com.heytap.wearable.support.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Helpers for platform dialogs on a watch.
 */
public class WearableDialogHelper {

    private WearableDialogHelper() {
    }

    /**
     * AlertDialog.Builder that also puts an icon on the positive and negative buttons, at the start
     * of each button's text.
     */
    public static class DialogBuilder extends AlertDialog.Builder {
        private int mPositiveIconId;
        private int mNegativeIconId;

        public DialogBuilder(Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * Zero means no icon.
         */
        public DialogBuilder setPositiveIcon(int iconId) {
            mPositiveIconId = iconId;
            return this;
        }

        public DialogBuilder setNegativeIcon(int iconId) {
            mNegativeIconId = iconId;
            return this;
        }

        /**
         * The dialog's views are built here already, not on its first show, so that its buttons
         * exist and get their icons.
         */
        @Override
        public AlertDialog create() {
            AlertDialog dialog = super.create();
            dialog.create();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(mPositiveIconId, 0, 0, 0);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(mNegativeIconId, 0, 0, 0);
            return dialog;
        }
    }
}
