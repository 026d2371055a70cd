/*
 * Shows a reply box with one text input and a send button. The send button is hidden whenever the
 * trimmed input is empty. Tapping it rejects text over 300 characters, or else passes the text to
 * the callback, hides the keyboard and dismisses. A reply-to name becomes the input hint whether
 * it is set before or after the view exists. The input takes focus as the view is built, which
 * asks the window to show the soft keyboard.
 */
package com.galrodex.zaldador.ui.dynamic;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.galrodex.zaldador.R;
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment;

/**
 * @Description:动态评论回复
 */
public class DynamicCommentReplyDialogFragment extends BaseDialogNotFullScreenFragment {
    /**
     * Receives the text when send is tapped; if null, send still hides the keyboard and closes the
     * dialog.
     */
    public CallBackListener callBackListener;
    /**
     * Empty means the layout's own hint is kept; both onViewCreated and setReplyToName read this
     * value.
     */
    public String replyToName = "";
    public EditText editInput;
    @Override
    public int getLayoutId() {
        return R.layout.layout_dynamic_comment_reply_dialog;
    }

    @Override
    public void onViewCreated(View view) {
        editInput = view.findViewById(R.id.et_input);
        Button btnSend = view.findViewById(R.id.send_btn);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check counts untrimmed text, so spaces count: exactly 300 characters passes,
                // while 301 shows the toast and keeps the dialog open with the text intact.
                if (editInput.getText().toString().length() > 300) {
                    ToastUtils.showShort(R.string.dynamic_commetn_length_too_long);
                    return;
                }
                if (callBackListener != null) {
                    // The text is passed as typed, without trimming.
                    callBackListener.onSubmit(editInput.getText().toString());
                }
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editInput.getWindowToken(), 0);
                // Focus is cleared after hiding the keyboard so the focus listener does not set
                // the soft input mode again before dismissal.
                editInput.clearFocus();
                dismiss();
            }
        });

        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so "   " hides the button.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    btnSend.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                }
            }
        });
        editInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus changes the mode; requestInputFocus at the end of
                // onViewCreated triggers this as the dialog opens.
                if (hasFocus) {
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Applies a name stored before the view existed; setReplyToName cannot apply it then
        // because editInput is still null.
        if (!TextUtils.isEmpty(replyToName)){
            editInput.setHint(String.format(getString(R.string.txt_reply_at),replyToName));
        }
        requestInputFocus();
    }

    public void requestInputFocus() {
        // Guards calls made before onViewCreated assigns editInput.
        if (editInput != null) {
            editInput.setFocusable(true);
            editInput.requestFocus();
        }
    }



    public void setCallBackListener(CallBackListener listener) {
        this.callBackListener = listener;
    }

    public interface CallBackListener {
        void onSubmit(String content);
    }

    /**
     * The name is always stored, but the hint changes only once the view exists; an empty name
     * leaves any earlier hint in place.
     */
    public void setReplyToName(String name) {
        this.replyToName = name;
        if (!TextUtils.isEmpty(replyToName)){
            if (editInput != null){
                editInput.setHint(String.format(getString(R.string.txt_reply_at),replyToName));
            }
        }
    }

}
