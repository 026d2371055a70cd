// Stand-in for the app's customisation of TUIKit's face panel (not served): a grid of the
// FaceManager emoji and a delete key, built in code. A tap hands the emoji (or the delete) to the
// listener set; there are no custom faces here, so setShowCustomFace only keeps its flag.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.dod;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

/**
 * Lays the FaceManager emoji out as 40dp keys in 8 columns, with the delete key last, inside a
 * ScrollView. Each key calls both listeners when they are set. The listeners are read at tap time,
 * so they can be set after the view is built. No key ever calls onCustomFaceClick.
 */
public class DodFaceFragment extends Fragment {
    private OnEmojiClickListener emojiClickListener;
    private OnFaceInputListener faceInputListener;
    private boolean showCustomFace = true;

    public void setListener(OnEmojiClickListener listener) {
        this.emojiClickListener = listener;
    }

    public void setListener(OnFaceInputListener listener) {
        this.faceInputListener = listener;
    }

    public void setShowCustomFace(boolean show) {
        this.showCustomFace = show;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(8);
        int size = ScreenUtil.dip2px(40);
        for (Emoji emoji : FaceManager.getEmojiList()) {
            TextView key = key(grid, emoji.getGlyph(), size);
            key.setContentDescription(emoji.getFaceKey());
            key.setOnClickListener(v -> {
                if (emojiClickListener != null) emojiClickListener.onEmojiClick(emoji);
                if (faceInputListener != null) faceInputListener.onEmojiClicked(emoji.getFaceKey());
            });
        }
        TextView delete = key(grid, "⌫", size);
        delete.setContentDescription("delete");
        delete.setOnClickListener(v -> {
            if (emojiClickListener != null) emojiClickListener.onEmojiDelete();
            if (faceInputListener != null) faceInputListener.onDeleteClicked();
        });
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(grid);
        return scroll;
    }

    private static TextView key(GridLayout grid, String text, int size) {
        TextView key = new TextView(grid.getContext());
        key.setText(text);
        key.setTextSize(22);
        key.setGravity(Gravity.CENTER);
        grid.addView(key, new ViewGroup.LayoutParams(size, size));
        return key;
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();

        void onCustomFaceClick(int groupIndex, CustomFace face);
    }
}
