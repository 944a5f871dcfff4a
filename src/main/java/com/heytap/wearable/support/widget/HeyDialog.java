/*
 * A custom dialog plus a builder that collects options into a parameter object and turns them into
 * a dialog. create() builds a HeyDialog from a fixed shell layout and inflates the chosen content
 * layout into its ViewStub. It then fills in title, summary and message, builds one or two buttons
 * through HeyDialogLayoutBuilder, and inserts them at a position that depends on the content
 * style. createWearOSDialog() uses the same parameters to build either a stock AlertDialog or a
 * HeyAcceptDenyDialog. Builder setters only record values and nothing is applied until a create
 * method runs, so their order matters only for setContentView and setContentViewStyle, which
 * overwrite the same layout field.
 */
package com.heytap.wearable.support.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heytap.wearable.R;
import com.heytap.wearable.support.util.HeyWidgetUtils;

/**
 * Holds the shell's container and the stub that receives the content layout. The getters look
 * views up by id on every call and return null when the inflated content has no view with that id.
 */
public class HeyDialog extends Dialog {
    public LinearLayout containerLayout;
    public ViewStub contentViewStub;

    /**
     * Mutable option set shared by the builder and by the click listeners created in create(). A
     * color of 0 means the layout's own color is kept, and a contentStyle of -1 means no preset
     * style was chosen.
     */
    static class HeyDialogParams {
        public CharSequence message;
        public int contentStyle = -1;
        public boolean autoDismiss = true;
        /**
         * When true and a preset title/content style is in use, create() places the buttons inside
         * the content container instead of below it.
         */
        public boolean scrollButton = true;
        public boolean useClip = true;
        public int buttonOrientation = LinearLayout.HORIZONTAL;
        public String title;
        public String summary;

        //color default
        public int positiveBgColor=0;
        //color default
        public int negativeBgColor=0;
        //color default
        public int positiveTextColor=0;
        //color default
        public int negativeTextColor=0;

        //color default
        public int titleColor=0;
        //color default
        public int messageColor=0;

        /**
         * Zero or less means no content layout is inflated, leaving only the shell and the
         * buttons.
         */
        public int contentLayoutRes;
        //button image
        public int iconRes;
        //fall back button image
        public int fallbackIconRes;
        public String positiveText;
        public String negativeText;
        public View.OnClickListener positiveListener;
        public View.OnClickListener negativeListener;
        public Context context;
        /**
         * Filled by create() with the built button row and overwritten on each call.
         */
        public RelativeLayout buttonLayout;

        /**
         * Read only by createWearOSDialog; create() wires the View listeners instead.
         */
        public DialogInterface.OnClickListener positiveDialogListener;
        public DialogInterface.OnClickListener negativeDialogListener;

        public HeyDialogParams(Context context) {
            this.context = context;
        }


        /**
         * Both texts must be non-null and non-empty; otherwise create() builds the one-button
         * layout.
         */
        public static boolean hasBothButtons(HeyDialogParams params) {
            return !TextUtils.isEmpty(params.positiveText) && !TextUtils.isEmpty(params.negativeText);
        }
    }

    public HeyDialog(Context context) {
        super(context);
        setContentView(R.layout.hey_dialog_layout);
        containerLayout = findViewById(R.id.container);
        contentViewStub = findViewById(R.id.content_viewstub);
        getWindow().setWindowAnimations(R.style.DialogAnimations);
        getWindow().setTheme(R.style.DialogTheme);
        // Touches that land on the content root are consumed there and go no further.
        getWindow().getDecorView().findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    public RelativeLayout getButtonLayout() {
        return containerLayout.findViewById(R.id.hey_button_layout);
    }

    public LinearLayout getContainerLayout() {
        return containerLayout;
    }

    public TextView getMessage() {
        return containerLayout.findViewById(R.id.hey_message);
    }

    public HeyShapeButton getNegativeButton() {
        return containerLayout.findViewById(R.id.negative_id);
    }

    public HeyShapeButton getPositiveButton() {
        return containerLayout.findViewById(R.id.positive_id);
    }

    public TextView getSummary() {
        return containerLayout.findViewById(R.id.hey_summary);
    }

    public TextView getTitle() {
        return containerLayout.findViewById(R.id.hey_title);
    }

    public ViewStub getViewStub() {
        return contentViewStub;
    }

    public void setMessage(String msg) {
        // The null check covers content layouts that have no message view.
        TextView tv = containerLayout.findViewById(R.id.hey_message);
        if (tv != null) {
            tv.setText(msg);
        }
    }

    public void setTitle(String title) {
        TextView tv = containerLayout.findViewById(R.id.hey_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public static final int STYLE_TITLE_CONTENT=0;

    public static final int STYLE_CONTENT=1;

    public static final int STYLE_PROTOCOL=2;

    public static class HeyBuilder {

        public HeyDialogParams params;

        public HeyBuilder(Context context) {
            params = new HeyDialogParams(context);
        }

        public HeyBuilder setUseClip(boolean useClip) {
            params.useClip = useClip;
            return this;
        }

        /**
         * set message text color
         */
        public HeyBuilder setMessageColor(int color) {
            params.messageColor = color;
            return this;
        }
        /**
         * set orientation of the button layout
         */
        public HeyBuilder setButtonOrientation(int orientation) {
            params.buttonOrientation = orientation;
            return this;
        }

        public HeyBuilder setScrollButton(boolean scrollButton) {
            params.scrollButton = scrollButton;
            return this;
        }

        public HeyBuilder setTitle(String title) {
            params.title = title;
            return this;
        }

        /**
         * set title text color
         */
        public HeyBuilder setTitleColor(int color) {
            params.titleColor = color;
            return this;
        }

        public HeyBuilder setSummary(String summary) {
            params.summary = summary;
            return this;
        }


        public HeyBuilder setMessage(CharSequence msg) {
            params.message = msg;
            return this;
        }

        /**
         * set content layout resource
         */
        public HeyBuilder setContentView(int contentId) {
            params.contentLayoutRes = contentId;
            return this;
        }

        /**
         * In create(), this listener runs on click before any auto dismissal.
         */
        public HeyBuilder setPositiveButton(String text, View.OnClickListener clickListener) {
            params.positiveText = text;
            params.positiveListener = clickListener;
            return this;
        }

        /**
         * Stores the listener used for the positive button in createWearOSDialog.
         */
        public HeyBuilder setImagePositiveButton(Drawable icon, DialogInterface.OnClickListener clickListener) {

            params.positiveDialogListener = clickListener;
            return this;
        }

        public HeyBuilder setNegativeButton(String text, View.OnClickListener clickListener) {
            params.negativeText = text;
            params.negativeListener = clickListener;
            return this;
        }

        public HeyBuilder setImageNegativeButton(Drawable icon, DialogInterface.OnClickListener clickListener) {

            params.negativeDialogListener = clickListener;
            return this;
        }


        public HeyBuilder setPositiveButtonText(String text) {
            params.positiveText = text;
            return this;
        }

        public HeyBuilder setPositiveTextColor(int color) {
            params.positiveTextColor = color;
            return this;
        }
        public HeyBuilder setPositiveButtonColor(int color) {
            params.positiveBgColor = color;
            return this;
        }
        public HeyBuilder setNegativeButtonColor(int color) {
            params.negativeBgColor = color;
            return this;
        }


        public HeyBuilder setPositiveIcon(Drawable drawable) {
            return this;
        }

        public HeyBuilder setNegativeIcon(Drawable drawable) {
            return this;
        }


        public HeyBuilder setNegativeButtonText(String text) {
            params.negativeText = text;
            return this;
        }
        /**
         * set negative button text color
         */
        public HeyBuilder setNegativeTextColor(int color) {
            params.negativeTextColor = color;
            return this;
        }

        /**
         * Each preset pairs a layout with its style constant, and an unknown id changes nothing.
         * setContentView alone sets a layout but no style, so create() then skips the scroll view
         * setup and the in-content button placement.
         */
        public HeyBuilder setContentViewStyle(int styleId) {
            if(styleId==STYLE_TITLE_CONTENT){
                params.contentLayoutRes = R.layout.hey_title_content_layout;
                params.contentStyle=STYLE_TITLE_CONTENT;
            }
            else if(styleId==STYLE_CONTENT){
                params.contentLayoutRes = R.layout.hey_content_layout;
                params.contentStyle=STYLE_CONTENT;
            }
            else if(styleId==STYLE_PROTOCOL){
                params.contentLayoutRes = R.layout.hey_protocol_layout;
                params.contentStyle=STYLE_PROTOCOL;
            }
            return this;
        }

        /**
         * Applies to every button built in create(); in createWearOSDialog it affects only the
         * accept/deny variant.
         */
        public HeyBuilder setAutoDismiss(boolean autoDismiss) {
            params.autoDismiss = autoDismiss;
            return this;
        }

        public HeyBuilder setForbidenSwipe(boolean forbidenSwipe) {
            return this;
        }

        public HeyDialog create() {
            // Each call makes a new dialog and a new button row from the current params.
            HeyDialog dialog = new HeyDialog(params.context);
            HeyDialogLayoutBuilder dialogLayoutBuilder = new HeyDialogLayoutBuilder();
            if (params.contentLayoutRes > 0) {
                //add custom view
                dialog.getViewStub().setLayoutResource(params.contentLayoutRes);
                // Inflating replaces the stub with the content, which lets the lookups below find
                // the content's views.
                dialog.getViewStub().inflate();
                TextView tvMessage = dialog.getMessage();
                if (tvMessage != null) {
                    if(params.messageColor!=0){
                        //custom color
                        tvMessage.setTextColor(params.messageColor);
                    }
                    // The custom color is applied before the text. On Wear OS the next step
                    // overrides it with white, so messageColor has no effect there.
                    tvMessage.setText(params.message);

                    //wear env always white
                    if(HeyWidgetUtils.isWearOS(params.context)){
                        tvMessage.setTextColor(params.context.getResources().getColor(R.color.white));
                    }
                    // The line count is only known after layout, so this check is posted to run
                    // later. A message that fits on one line is centered, and LinkMovementMethod
                    // makes links inside the message clickable.
                    tvMessage.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tvMessage.getLineCount() == 1){
                                tvMessage.setGravity(Gravity.CENTER);
                            }
                            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    });
                }
                //auto hide title when empty
                if (!TextUtils.isEmpty(params.title)) {
                    TextView title = dialog.getTitle();
                    if (title != null) {
                        title.setText(params.title);
                        if(params.titleColor!=0){
                            //custom title color
                            title.setTextColor(params.titleColor);
                        }
                    }
                }
                if (!TextUtils.isEmpty(params.summary)) {
                    TextView summary = dialog.getSummary();
                    if (summary != null) {
                        summary.setText(params.summary);
                    }
                }

                // Scroll view setup happens only for the preset styles 0, 1 and 2.
                if (params.contentStyle>=0) {
                    ScrollView scrollView=dialog.getContainerLayout().findViewById(R.id.scroll_view);
                    if (scrollView!= null) {
                        // 开启越滑效果
                        scrollView.setEnableOverScroll(true);
                        final Context context = params.context;
                        // 上下滑动条与顶部的距离
                        int scrollbarTopPadding =
                                context.getResources()
                                        .getDimensionPixelOffset(R.dimen.hey_scrollbar_padding_top);
                        scrollView.setScrollbarPaddingTop(scrollbarTopPadding);
                    }
                }
            }

            //add buttons
            if (HeyDialogParams.hasBothButtons(params)) {
                //when button orientation is vertical setButtonOrientation(LinearLayout.VERTICAL)
                if (params.buttonOrientation == LinearLayout.VERTICAL) {
                    params.buttonLayout = dialogLayoutBuilder.buildVerticalButtonLayout(params.context, params.positiveText, params.positiveListener,
                            params.negativeText, params.negativeListener, params.useClip);
                } else {
                    params.buttonLayout = dialogLayoutBuilder.buildHorizontalButtonLayout(params.context, params.positiveText, params.positiveListener,
                            params.negativeText, params.negativeListener, params.contentStyle, params.useClip);
                }

            } else {

                // With fewer than two non-empty texts, a single button is built from the positive
                // text and the positive listener.
                params.buttonLayout = dialogLayoutBuilder.buildOneButtonLayout(params.context, params.positiveText, params.positiveListener, params.useClip);
            }

            // A view holds only one OnClickListener, so the listeners set here replace any the
            // layout builder attached. Each one calls the caller's listener first and then
            // dismisses the dialog when autoDismiss is on.
            if(!HeyDialogParams.hasBothButtons(params)) {
                // The casts assume the view with this id is a HeyShapeButton.
                if(params.positiveBgColor!=0){
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.positive_id)).setHeytapBg(params.positiveBgColor);
                }
                if (params.positiveTextColor!=0){
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.positive_id)).setTextColor(params.positiveTextColor);
                }

                //one button
                params.buttonLayout.findViewById(R.id.positive_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (params.positiveListener != null) {
                            params.positiveListener.onClick(v);
                        }
                        if (params.autoDismiss) {
                            dialog.dismiss();
                        }
                    }
                });
        }
            else{

                //two buttons
                params.buttonLayout.findViewById(R.id.positive_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (params.positiveListener != null) {
                            params.positiveListener.onClick(v);
                        }
                        if (params.autoDismiss) {
                            dialog.dismiss();
                        }
                    }
                });
                if(params.positiveBgColor!=0){
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.positive_id)).setHeytapBg(params.positiveBgColor);
                }
                if(params.positiveTextColor!=0){
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.positive_id)).setTextColor(params.positiveTextColor);

                }
                params.buttonLayout.findViewById(R.id.negative_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (params.negativeListener != null) {
                            params.negativeListener.onClick(v);
                        }
                        if (params.autoDismiss) {
                            dialog.dismiss();
                        }
                    }
                });
                if(params.negativeBgColor!=0){
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.negative_id)).setHeytapBg(params.negativeBgColor);
                }
                if(params.negativeTextColor!=0){
                    ((HeyShapeButton) params.buttonLayout.findViewById(R.id.negative_id)).setTextColor(params.negativeTextColor);
                }

            }



            // Protocol style puts the button row at child index 3 of the content container, and
            // the title/content styles with scrollButton put it at index 1; every other case
            // appends it to the outer container. Example: setContentView(res) without a style
            // leaves contentStyle at -1, so the row is appended even though scrollButton is true.
            if (params.contentStyle == STYLE_PROTOCOL) {
                LinearLayout container = dialog.getContainerLayout().findViewById(R.id.content);
                container.addView(params.buttonLayout, 3);
            } else if (params.scrollButton && (params.contentStyle == STYLE_TITLE_CONTENT || params.contentStyle == STYLE_CONTENT)) {
                LinearLayout container = dialog.getContainerLayout().findViewById(R.id.content);
                container.addView(params.buttonLayout, 1);
            } else {
                dialog.getContainerLayout().addView(params.buttonLayout);
            }
            return dialog;
        }

        /**
         * Builds from the same params: vertical orientation gives an AlertDialog with icon buttons
         * and the DialogInterface listeners, and any other orientation gives a
         * HeyAcceptDenyDialog.
         */
        public Dialog createWearOSDialog() {
            Dialog dialog;
            if (params.buttonOrientation == LinearLayout.VERTICAL) {
                //vertical buttons
                AlertDialog.Builder builder = new WearableDialogHelper.DialogBuilder(params.context, R.style.HeyDialogTheme)
                        .setNegativeIcon(params.iconRes != 0 ? params.fallbackIconRes : R.drawable.hey_cancel_button).setPositiveIcon(params.iconRes != 0 ? params.iconRes : R.drawable.hey_confirm_button).setNegativeButton(params.negativeText, params.negativeDialogListener).setPositiveButton(params.positiveText, params.positiveDialogListener).setTitle(params.title)

                        .setMessage(params.message);
                // This branch returns the AlertDialog without showing it, so the caller must show
                // it.
                dialog = builder.create();
                dialog.getWindow().getDecorView().findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            } else {
                //accept / deny dialog
                HeyAcceptDenyDialog acceptDenyDialog = new HeyAcceptDenyDialog(params.context, R.style.HeyDialogTheme);
                acceptDenyDialog.setTitle(params.title);
                acceptDenyDialog.setIcon(null);
                acceptDenyDialog.setMessage(params.message);
                acceptDenyDialog.setPositiveButton(params.positiveDialogListener);
                acceptDenyDialog.setNegativeButton(params.negativeDialogListener);

                // The two buttons get fixed ids so they can later be found by those ids.
                acceptDenyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setId(R.id.permission_allow_button);
                acceptDenyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setId(R.id.permission_deny_button);
                // Auto dismissal is only switched off explicitly; otherwise the dialog's own
                // default stays in place.
                if (!params.autoDismiss) {
                    acceptDenyDialog.setAutoDismiss(false);
                }
                // Unlike the vertical branch, this dialog is already showing when it is returned.
                acceptDenyDialog.show();
                dialog = acceptDenyDialog;
                // As in the HeyDialog constructor, touches on the content root are consumed there.
                dialog.getWindow().getDecorView().findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
            return dialog;
        }
    }
}
