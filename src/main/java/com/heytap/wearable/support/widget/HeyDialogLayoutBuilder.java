/*
 * Builds the button row of a dialog as a RelativeLayout in one of three arrangements: one
 * full-width button, two full-width buttons stacked, or two fixed-width buttons pinned to the left
 * and right edges. Each builder reads its spacing from dimension resources and creates
 * HeyShapeButton children. It gives the container and each button a fixed resource id so callers
 * can find them with findViewById, and returns the container without attaching it anywhere. The
 * forWearOs flag only decides clipping: when it is false, setUseClip(false) is called on every
 * button created.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.wearable.R;

public class HeyDialogLayoutBuilder {

    /**
     * Returns a container holding a single positive button with the big text style. The button
     * fills the width between the side paddings and takes the standard shape-button height.
     */
    public RelativeLayout buildOneButtonLayout(final Context context,
            final String positiveText, final View.OnClickListener positiveListener, boolean forWearOs) {
        RelativeLayout buttonLayout = new RelativeLayout(context);
        // The bottom-margin dimension is used as both the top and the bottom padding of the
        // container, with horizontalPadding on the left and right.
        int buttonLayoutMarginBottom = context.getResources().getDimensionPixelOffset(
                R.dimen.hey_dialog_button_margin_bottom);
        int horizontalPadding = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_big_button_padding_horizontal);
        buttonLayout.setId(R.id.hey_button_layout);
        HeyShapeButton positiveButton = new HeyShapeButton(context, null, 0);
        if (!forWearOs) {
            positiveButton.setUseClip(false);
        }
        positiveButton.setTextAppearance(context, R.style.HeyBigShapeButtonStyle);
        positiveButton.setId(R.id.positive_id);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(positiveListener);
        RelativeLayout.LayoutParams positiveParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        buttonLayout
                .setPadding(horizontalPadding, buttonLayoutMarginBottom, horizontalPadding, buttonLayoutMarginBottom);
        buttonLayout.addView(positiveButton, positiveParams);
        return buttonLayout;
    }

    /**
     * Stacks two full-width buttons of the standard height, with the negative button at the top
     * and the positive button below it. Both use the small text style and the same inner padding.
     */
    public RelativeLayout buildVerticalButtonLayout(final Context context,
            final String positiveText, final View.OnClickListener positiveListener, final String negativeText,
            final View.OnClickListener negativeListener, final boolean forWearOs) {
        // This is the vertical inner padding of each button; the container itself gets the
        // bottom-margin dimension above and below instead.
        int buttonPaddingVertical = context.getResources().getDimensionPixelOffset(
                R.dimen.hey_wearos_dialog_padding_ver);
        int horizontalPadding = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_big_button_padding_horizontal);
        int buttonLayoutMarginBottom = context.getResources().getDimensionPixelOffset(
                R.dimen.hey_dialog_button_margin_bottom);
        int buttonDistance = context.getResources().getDimensionPixelOffset(
                R.dimen.hey_vertical_button_distance);
        RelativeLayout buttonLayout = new RelativeLayout(context);
        buttonLayout
                .setPadding(horizontalPadding, buttonLayoutMarginBottom, horizontalPadding, buttonLayoutMarginBottom);
        buttonLayout.setId(R.id.hey_button_layout);
        HeyShapeButton negativeButton = new HeyShapeButton(context, null, 0);
        if (!forWearOs) {
            negativeButton.setUseClip(false);
        }
        negativeButton.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        // The positive button's BELOW rule further down refers to this id, so the stacking depends
        // on it staying the same.
        negativeButton.setId(R.id.negative_id);
        negativeButton
                .setPadding(horizontalPadding, buttonPaddingVertical, horizontalPadding,
                        buttonPaddingVertical);
        negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(negativeListener);
        RelativeLayout.LayoutParams negativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        buttonLayout.addView(negativeButton, negativeParams);

        HeyShapeButton positiveButton = new HeyShapeButton(context, null, 0);
        if (!forWearOs) {
            positiveButton.setUseClip(false);
        }
        positiveButton.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        positiveButton.setText(positiveText);
        positiveButton.setId(R.id.positive_id);
        positiveButton.setOnClickListener(positiveListener);
        positiveButton.setPadding(horizontalPadding, buttonPaddingVertical, horizontalPadding,
                buttonPaddingVertical);
        RelativeLayout.LayoutParams positiveParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        // The top margin leaves a gap of hey_vertical_button_distance between the bottom of the
        // negative button and the top of the positive one.
        positiveParams.setMargins(0, buttonDistance, 0, 0);
        positiveParams.addRule(RelativeLayout.BELOW, R.id.negative_id);
        buttonLayout.addView(positiveButton, positiveParams);
        return buttonLayout;
    }

    /**
     * Places two buttons of the small button width side by side, with the negative one pinned to
     * the left edge and the positive one to the right, so the gap between them is whatever width
     * is left over. Unlike the other builders, this one also sets layout params on the container
     * itself.
     */
    public RelativeLayout buildHorizontalButtonLayout(final Context context,
            final String positiveText,
            final View.OnClickListener positiveListener, final String negativeText,
            final View.OnClickListener negativeListener, final int buttonType, final boolean forWearOs) {
        int buttonPaddingVertical = context.getResources().getDimensionPixelOffset(
                R.dimen.hey_wearos_dialog_padding_ver);
        int horizontalPadding = context.getResources()
                .getDimensionPixelOffset(R.dimen.hey_big_button_padding_horizontal);
        int buttonLayoutMarginBottom = context.getResources().getDimensionPixelOffset(
                R.dimen.hey_dialog_button_margin_bottom);
        RelativeLayout buttonLayout = new RelativeLayout(context);
        buttonLayout
                .setPadding(horizontalPadding, buttonLayoutMarginBottom, horizontalPadding, buttonLayoutMarginBottom);
        buttonLayout.setId(R.id.hey_button_layout);
        HeyShapeButton negativeButton = new HeyShapeButton(context, null, 0);
        if (!forWearOs) {
            negativeButton.setUseClip(false);
        }
        negativeButton.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        negativeButton.setText(negativeText);
        negativeButton.setId(R.id.negative_id);
        negativeButton.setPadding(horizontalPadding, buttonPaddingVertical, horizontalPadding,
                buttonPaddingVertical);
        negativeButton.setOnClickListener(negativeListener);
        RelativeLayout.LayoutParams negativeParams = new RelativeLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.hey_small_button_width),
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        // Positions come from the parent-edge rules, not from each other, so a container narrower
        // than two small button widths makes the buttons overlap.
        negativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        buttonLayout.addView(negativeButton, negativeParams);

        HeyShapeButton positiveButton = new HeyShapeButton(context, null, 0);
        if (!forWearOs) {
            positiveButton.setUseClip(false);
        }
        positiveButton.setTextAppearance(context, R.style.HeySmallShapeButtonStyle);
        positiveButton.setText(positiveText);
        positiveButton.setId(R.id.positive_id);
        positiveButton.setPadding(horizontalPadding, buttonPaddingVertical, horizontalPadding,
                buttonPaddingVertical);
        positiveButton.setOnClickListener(positiveListener);
        RelativeLayout.LayoutParams positiveParams = new RelativeLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.hey_small_button_width),
                context.getResources().getDimensionPixelSize(R.dimen.hey_shape_button_height));
        positiveParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // These MATCH_PARENT by WRAP_CONTENT params stay on the returned container unless the
        // caller adds it with params of its own.
        buttonLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonLayout.addView(positiveButton, positiveParams);
        return buttonLayout;
    }

}
