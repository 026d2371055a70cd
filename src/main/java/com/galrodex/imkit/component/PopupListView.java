/*
 * Builds a horizontal row of white text entries inside a PopupWindow dropped below an anchor view.
 * showPopupListWindow lets the listener veto the menu, closes any menu still open, then builds and
 * shows the new one. Each entry's tap reports its index to the listener and then calls
 * hidePopupListWindow. popupWindow holds the one open menu of this instance, or null when none is
 * open.
 */
package com.galrodex.imkit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A small menu of text entries shown as a popup over an anchor view; a tap on an entry tells the
 * listener its index and closes the menu.
 */
public class PopupListView {
    private final Context context;
    private PopupWindow popupWindow;

    public PopupListView(Context context) {
        this.context = context;
    }

    public void showPopupListWindow(View anchorView, List<String> items, PopupListListener listener) {
        if (anchorView == null || items == null || items.isEmpty()) return;
        // The listener can refuse the menu by returning false from showPopupList, which receives
        // the anchor as both views and position 0; a null listener never refuses.
        if (listener != null && !listener.showPopupList(anchorView, anchorView, 0)) return;
        // Closes the previous menu first, so the field never drops an older window that is still
        // showing.
        hidePopupListWindow();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.HORIZONTAL);
        // An ARGB colour whose alpha byte 0xE6 (230 of 255) makes the dark grey about 90% opaque.
        list.setBackgroundColor(0xE6333333);
        float density = context.getResources().getDisplayMetrics().density;
        // 10dp in pixels, truncated; at density 3.0 this gives 30px on every side.
        int pad = (int) (10 * density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                // The listener gets the anchor, context position 0 and this entry's index before
                // the menu closes.
                if (listener != null) listener.onPopupListClick(anchorView, 0, index);
                hidePopupListWindow();
            });
            list.addView(item);
        }
        // Focusable, so the window takes input; with the transparent background and outside
        // touches enabled, a tap outside the menu dismisses it.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * Does nothing when no menu is open, and clears the field so a later show starts fresh.
     */
    public void hidePopupListWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
