/*
 * Provides a reusable dialog with a title, a message and two buttons, configured through setters
 * before it is shown. initView copies the stored texts into the views and hides the title or
 * message when it has nothing to show. Each button only calls its callback, so closing the dialog
 * is left to the callbacks.
 */
package com.galrodex.zaldador.ui.server;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galrodex.zaldador.R;
import com.galrodex.mvvm.im.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

/**
 * @Description:含两个按钮的公用弹框
 */
public class CommonDialogWithTwoBottonFragment extends BaseDialogFragment {
    /**
     * Set these before the view is created. initView() reads them once, and the setters only store
     * values, so later calls do not update a dialog that is already showing.
     */
    public String title, content, cancelText, sureText;
    /**
     * A null callback makes its button do nothing, which includes leaving the dialog open.
     */
    public CallBack sureCallBack, cancelCallBack;
    public boolean hideTitle;
    /**
     * These are null until initView runs.
     */
    public TextView titleView, contentView, sureView, cancelView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_dialog_with_two_botton;
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.tv_dialog_title);
        contentView = view.findViewById(R.id.tv_dialog_content);
        sureView = view.findViewById(R.id.tv_dialog_sure);
        cancelView = view.findViewById(R.id.tv_dialog_cancle);
        titleView.setText(title);
        contentView.setText(content);
        sureView.setText(sureText);
        cancelView.setText(cancelText);
        // The title is hidden if hideTitle is true or the title is null or empty; for example,
        // with hideTitle false and title "", the title is still hidden.
        titleView.setVisibility(hideTitle || TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The message has no hide flag and disappears only when it is null or empty.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureCallBack != null) {
                    sureCallBack.onClick();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallBack != null) {
                    cancelCallBack.onClick();
                }
            }
        });
    }


    public void setCancelCallBack(CallBack cancelCallBack) {
        this.cancelCallBack = cancelCallBack;
    }

    public void setContent(@NotNull String content) {
        this.content = content;
    }

    public void setCancelText(@NotNull String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(@NotNull String sureText) {
        this.sureText = sureText;
    }

    public void setSureCallBack(CallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public void setTitle(@NotNull String title) {
        this.title = title;
    }

    /**
     * This is read only in initView, so changing it later does not show or hide the title.
     */
    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    public interface CallBack {
        void onClick();
    }
}
