package com.heytap.wearable.support.widget;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.heytap.wearable.R;

/**
 * 通用滑动条.
 */
public class HeySeekBar extends SeekBar {

  public boolean tracking;
  public int minProgress;
  public float minRatio;
  public int currentProgress;
  public LayerDrawable progressLayer;
  public HeyOnSeekBarChangeListener mOnSeekBarChangeListener;

  public HeySeekBar(Context context) {
    super(context);
    initView();
  }

  public HeySeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public HeySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Drops padding, thumb and thumb offset, so the bar is drawn only by the layered progress
   * drawable. Its hey_vol layer shows the mute icon while progress is 0 or below.
   */
  public final void initView() {
    setPadding(0, 0, 0, 0);
    setThumbOffset(0);
    setThumb(null);
    setProgressDrawable(getContext().getResources().getDrawable(R.drawable.hey_seekbar_drawable));
    progressLayer = (LayerDrawable) getProgressDrawable();
    currentProgress = getProgress();
    if (getProgress() <= 0) {
      progressLayer.setDrawableByLayerId(R.id.hey_vol, getContext().getDrawable(R.drawable.hey_mute));
    }
    setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The icon is swapped only when progress crosses zero. currentProgress holds the previous
        // value, so it must be updated after this comparison, never before.
        if (progress <= 0 && currentProgress > 0) {
          progressLayer.setDrawableByLayerId(R.id.hey_vol, getContext().getDrawable(R.drawable.hey_mute));
        } else if (currentProgress <= 0 && progress > 0) {
          progressLayer.setDrawableByLayerId(R.id.hey_vol, getContext().getDrawable(R.drawable.hey_volume));
        }
        currentProgress = progress;
        if (mOnSeekBarChangeListener != null) {
          mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        // Forwarded only for touches that began with ACTION_DOWN on this bar (see onTouchEvent).
        if (mOnSeekBarChangeListener != null && tracking) {
          mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
        }
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOnSeekBarChangeListener != null) {
          mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
          tracking = false;
        }
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      tracking = true;
    }
    // With a minimum set, touches left of minRatio pin progress to minProgress and are consumed
    // without reaching SeekBar, except the end of a drag. The parent is told not to intercept, so
    // it cannot take the drag.
    // Example: max 100, min 20 gives minRatio 0.2; on a 200px bar any touch at x ≤ 40 sets 20.
    if (minProgress > 0) {
      if ((event.getX() / getWidth()) <= minRatio) {
        if (getProgress() != minProgress) {
          setProgress(minProgress);
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        // A drag that SeekBar is tracking still ends through it, at the minimum, so it stops
        // tracking and reports the stop.
        if (isPressed() && (event.getAction() == MotionEvent.ACTION_UP
            || event.getAction() == MotionEvent.ACTION_CANCEL)) {
          MotionEvent end = MotionEvent.obtain(event);
          end.setLocation(minRatio * getWidth(), event.getY());
          super.onTouchEvent(end);
          end.recycle();
        }
        return true;
      }
    }
    return super.onTouchEvent(event);
  }

  /**
   * 设置最小值.
   *
   * @param min 最小进度值
   */
  public void setHeyMin(int min) {
    minProgress = min;
    // Derived from the current max, so call this after setMax. The float cast keeps 20/100 from
    // truncating to 0.
    minRatio = min / (float) getMax();
  }

  /**
   * 注册监听器.
   */
  public void setHeyOnSeekBarChangeListener(HeyOnSeekBarChangeListener listener) {
    mOnSeekBarChangeListener = listener;
  }

  public interface HeyOnSeekBarChangeListener {

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    public void onStartTrackingTouch(SeekBar seekBar);

    public void onStopTrackingTouch(SeekBar seekBar);
  }
}
