/*
 * Builds the whole dialog layout in code inside the constructor: a centred vertical column holding
 * an icon, a title, a message and a row of two equal-width buttons. The icon and title start
 * hidden and appear only once setIcon or setTitle gives them content; the message is always shown.
 * Both buttons share one click handler, which tells them apart by identity. At each tap the
 * handler reads the current listener fields and mAutoDismiss, so setPositiveButton,
 * setNegativeButton and setAutoDismiss take effect whenever they are called, even while the dialog
 * is showing.
 */
package com.heytap.wearable.support.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.wearable.R;

/**
 * Dialog with an icon, a title, a message and two round buttons: deny on the left, allow on the
 * right. Each button calls its listener and then dismisses the dialog, unless auto-dismiss is off.
 */
public class HeyAcceptDenyDialog extends Dialog {
    /**
     * All five views are final and are built once in the constructor; the setters below only
     * change their content and visibility.
     */
    private final ImageView mIconView;
    private final TextView mTitleView;
    private final TextView mMessageView;
    private final Button mPositiveButton;
    private final Button mNegativeButton;
    /**
     * Null until set; a tap on a button without a listener still dismisses the dialog when
     * auto-dismiss is on.
     */
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;
    private boolean mAutoDismiss = true;

    /**
     * A field initializer runs after super() but before the rest of the constructor body, so this
     * handler already exists when createButton attaches it to both buttons.
     */
    private final View.OnClickListener mButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener gets the dialog itself and BUTTON_POSITIVE, the same which-values that
            // getButton accepts.
            if (v == mPositiveButton && mPositiveListener != null) {
                mPositiveListener.onClick(HeyAcceptDenyDialog.this, DialogInterface.BUTTON_POSITIVE);
            } else if (v == mNegativeButton && mNegativeListener != null) {
                mNegativeListener.onClick(HeyAcceptDenyDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
            // Runs after whichever listener fired, so a listener still sees the dialog showing; it
            // also runs when neither listener is set.
            if (mAutoDismiss) {
                dismiss();
            }
        }
    };

    public HeyAcceptDenyDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Dialog wraps the given context in the theme, so views built with this context take their
        // styles from themeResId.
        Context ctx = getContext();
        // getDimensionPixelOffset truncates to whole pixels, while getDimensionPixelSize below
        // rounds and returns at least 1 for a non-zero size.
        int padding = ctx.getResources().getDimensionPixelOffset(R.dimen.hey_dialog_padding);
        int buttonSize = ctx.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        mIconView = new ImageView(ctx);
        mIconView.setVisibility(View.GONE);
        root.addView(mIconView);

        mTitleView = new TextView(ctx);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView);

        mMessageView = new TextView(ctx);
        mMessageView.setGravity(Gravity.CENTER);
        // The message view has no visibility toggle, so it keeps its place even when setMessage is
        // never called or gets empty text.
        root.addView(mMessageView);

        LinearLayout buttonRow = new LinearLayout(ctx);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);
        buttonRow.setPadding(0, padding, 0, 0);
        // The negative button is added to the row first, which places it at the start; swapping
        // these addView calls would swap the two sides. The ids let callers find the buttons with
        // findViewById.
        mNegativeButton = createButton(ctx, R.id.permission_deny_button, R.drawable.hey_cancel_button,
                android.R.string.cancel);
        mPositiveButton = createButton(ctx, R.id.permission_allow_button, R.drawable.hey_confirm_button,
                android.R.string.ok);
        // Width 0 with weight 1 on both buttons splits the space left after the margin equally,
        // e.g. a 300 px row with a 20 px gap gives each button 140 px.
        LinearLayout.LayoutParams negativeParams = new LinearLayout.LayoutParams(0, buttonSize, 1);
        negativeParams.setMarginEnd(padding);
        buttonRow.addView(mNegativeButton, negativeParams);
        buttonRow.addView(mPositiveButton, new LinearLayout.LayoutParams(0, buttonSize, 1));
        // The row spans the full inner width of the column, which is what the weights divide.
        root.addView(buttonRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    /**
     * Each button gets white text, its own background and the shared mButtonHandler; the handler
     * must already be assigned when this runs.
     */
    private Button createButton(Context context, int id, int backgroundRes, int textRes) {
        Button button = new Button(context);
        button.setId(id);
        button.setBackgroundResource(backgroundRes);
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.setText(textRes);
        button.setOnClickListener(mButtonHandler);
        return button;
    }

    /**
     * Shows the title above the message; an empty title hides it.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so both hide the title view.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * A null icon hides the icon view.
     */
    public void setIcon(Drawable icon) {
        mIconView.setImageDrawable(icon);
        mIconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        // Null or empty text just leaves the message view blank.
        mMessageView.setText(message);
    }

    public void setPositiveButton(DialogInterface.OnClickListener listener) {
        // Replaces any earlier listener; passing null leaves the button only dismissing the
        // dialog.
        mPositiveListener = listener;
    }

    public void setNegativeButton(DialogInterface.OnClickListener listener) {
        mNegativeListener = listener;
    }

    /**
     * Returns the allow button for BUTTON_POSITIVE, the deny button for BUTTON_NEGATIVE, else null.
     */
    public Button getButton(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            return mPositiveButton;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            return mNegativeButton;
        }
        return null;
    }

    /**
     * With false, a tap on a button only calls its listener and the dialog stays showing.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }
}
