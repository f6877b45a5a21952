/*
 * Inflates its own layout into this FrameLayout and wraps the platform SeekBar found there,
 * exposing the progress getter and setter and the inner bar. setOnSeekBarChangeListener adapts the
 * platform's three-method listener to a one-method one, so neither dragging nor setProgress calls
 * reach the app's listener.
 */
package com.telrolio.galtalor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.telrolio.galtalor.R;

/**
 * A seek bar over seven marked steps (progress 0 to 6). The listener hears when the finger is
 * lifted.
 */
public class SubsectionSeekbar extends FrameLayout {

    public interface OnSeekBarChangeListener {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    private final SeekBar seekBar;

    public SubsectionSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_galtalor_subsection_seekbar, this, true);
        seekBar = findViewById(R.id.seekbar);
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Replaces any listener set earlier on the inner bar, including one set through
        // getSeekBar.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                listener.onStopTrackingTouch(bar);
            }
        });
    }
}
