// Stand-in for Material's TabLayout (an AAR): a row of text tabs, one selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> tabs = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private Tab selected;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        public TabLayout parent;
        TextView view;
        int position = -1;
        CharSequence text;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        // Material's TabLayout is a HorizontalScrollView that reads its styled attributes; this
        // one is a LinearLayout that ignores them.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(0, 24, 0, 24);
        tab.view.setOnClickListener(v -> tab.select());
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setText(tab.text);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        paint(tab, false);
        if (setSelected) selectTab(tab);
    }

    void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (previous != null) {
            paint(previous, false);
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabUnselected(previous);
        }
        paint(tab, true);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabSelected(tab);
    }

    private void paint(Tab tab, boolean isSelected) {
        // Fixed colors and no indicator line; Material takes tab colors from tabTextColors and the
        // theme.
        tab.view.setTextColor(isSelected ? Color.rgb(0x1E, 0x88, 0xE5) : Color.DKGRAY);
        tab.view.setBackgroundColor(isSelected ? Color.rgb(0xE3, 0xF2, 0xFD) : Color.TRANSPARENT);
    }
}
