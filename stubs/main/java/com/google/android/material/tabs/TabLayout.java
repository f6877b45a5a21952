// Stand-in for Material's TabLayout (an AAR): a row of text tabs, one selected. Members keep the short
// names the code calls: i() = newTab, a(tab, selected) = addTab, c = the tabs, J = the selection
// listeners, Tab.a(text) = setText.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> c = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> J = new ArrayList<>();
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

        public Tab a(CharSequence text) {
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
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab i() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(0, 24, 0, 24);
        tab.view.setOnClickListener(v -> tab.select());
        return tab;
    }

    public void a(Tab tab, boolean setSelected) {
        tab.position = c.size();
        c.add(tab);
        tab.view.setText(tab.text);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        paint(tab, false);
        if (setSelected) selectTab(tab);
    }

    void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(J)) listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (previous != null) {
            paint(previous, false);
            for (OnTabSelectedListener listener : new ArrayList<>(J)) listener.onTabUnselected(previous);
        }
        paint(tab, true);
        for (OnTabSelectedListener listener : new ArrayList<>(J)) listener.onTabSelected(tab);
    }

    private void paint(Tab tab, boolean isSelected) {
        tab.view.setTextColor(isSelected ? Color.rgb(0x1E, 0x88, 0xE5) : Color.DKGRAY);
        tab.view.setBackgroundColor(isSelected ? Color.rgb(0xE3, 0xF2, 0xFD) : Color.TRANSPARENT);
    }
}
