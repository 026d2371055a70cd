// Stand-in for TUIKit's InputView, with the app's customisations: the chat's input bar, built in
// code (photo button, text box, send button, and a line shown instead while the user may not
// speak). Send hands a text bean (an @ message when names were picked) to the message handler or
// the presenter; "@" typed in a group asks for the member list; the photo button asks the
// screen's picture handler, whose chosen images are sent as image messages.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.ZaldadorMessageATNameLocationBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InputView extends LinearLayout {
    public ImageView ic_photo;
    private final EditText editText;
    private final TextView sendButton;
    private final TextView forbiddenText;
    private final LinearLayout inputRow;
    private final Map<String, String> atUsers = new LinkedHashMap<>();
    private ChatPresenter presenter;
    private ChatInfo chatInfo;
    private MessageHandler messageHandler;
    private ChatInputPicHandler chatInputPicHandler;
    private OnInputViewListener onInputViewListener;
    private boolean readMode;
    private boolean forbidden;
    private boolean showCustomFace = true;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        // Only a photo button, a text box and a send button are built here; TUIKit's InputView
        // also has voice, face and more-action panels.
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = ScreenUtil.dip2px(8);
        forbiddenText = new TextView(context);
        forbiddenText.setGravity(Gravity.CENTER);
        forbiddenText.setPadding(pad, pad, pad, pad);
        forbiddenText.setVisibility(GONE);
        addView(forbiddenText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(pad, pad / 2, pad, pad / 2);
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ic_photo = new ImageView(context);
        ic_photo.setImageResource(android.R.drawable.ic_menu_gallery);
        ic_photo.setContentDescription("photo");
        ic_photo.setOnClickListener(v -> {
            if (chatInputPicHandler != null && !readMode && !forbidden) chatInputPicHandler.selectPic(this::sendImages);
        });
        inputRow.addView(ic_photo, new LayoutParams(ScreenUtil.dip2px(36), ScreenUtil.dip2px(36)));
        editText = new EditText(context);
        editText.setMaxLines(4);
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setPadding(pad, pad, pad, pad);
        sendButton.setOnClickListener(v -> send());
        inputRow.addView(sendButton);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && isGroup() && onInputViewListener != null) {
                    onInputViewListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private boolean isGroup() {
        return chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setChatInputPicHandler(ChatInputPicHandler handler) {
        this.chatInputPicHandler = handler;
    }

    public void setOnInputViewListener(OnInputViewListener listener) {
        this.onInputViewListener = listener;
    }

    public void setInputHintText(String hint) {
        editText.setHint(hint);
    }

    /** Read mode: the user may read but not type (slow mode without the privilege). */
    public void setReadMode(boolean readMode) {
        this.readMode = readMode;
        editText.setEnabled(!readMode);
        sendButton.setEnabled(!readMode);
    }

    public void showForbiddenSpeak(boolean show) {
        forbidden = show;
        forbiddenText.setVisibility(show ? VISIBLE : GONE);
        inputRow.setVisibility(show ? GONE : VISIBLE);
    }

    public void setForbiddenSpeakTime(String text) {
        forbiddenText.setText(text);
    }

    /** There is no custom-face panel here; the flag is only kept. */
    public void disableShowCustomFace(boolean disable) {
        showCustomFace = !disable;
    }

    public EditText getInputText() {
        return editText;
    }

    /** Inserts "@name " at the cursor and remembers whom it names. */
    public void addInputText(String name, String userId) {
        if (name == null || userId == null) return;
        String at = "@" + name.trim() + " ";
        int cursor = Math.max(0, editText.getSelectionStart());
        editText.getText().insert(cursor, at);
        atUsers.put(name.trim(), userId);
    }

    /** After "@" was typed: replaces it with the picked names. */
    public void updateInputText(List<String> names, List<String> userIds) {
        if (names == null || userIds == null) return;
        int cursor = editText.getSelectionStart();
        Editable text = editText.getText();
        if (cursor > 0 && text.charAt(cursor - 1) == '@') text.delete(cursor - 1, cursor);
        for (int i = 0; i < names.size() && i < userIds.size(); i++) addInputText(names.get(i), userIds.get(i));
    }

    public void appendText(String text) {
        if (text != null) editText.append(text);
    }

    /** A tap outside the bar: hides the keyboard and the member list. */
    public void onEmptyClick() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
        if (onInputViewListener != null) onInputViewListener.onDismissGroupMember();
    }

    private void send() {
        String text = editText.getText().toString();
        if (text.trim().isEmpty() || readMode || forbidden) return;
        List<String> ids = new ArrayList<>();
        List<int[]> indexs = new ArrayList<>();
        for (Map.Entry<String, String> e : atUsers.entrySet()) {
            String at = "@" + e.getKey();
            int start = text.indexOf(at);
            if (start >= 0) {
                ids.add(e.getValue());
                indexs.add(new int[]{start, start + at.length()});
            }
        }
        TUIMessageBean bean = ids.isEmpty() ? ChatMessageBuilder.buildTextMessage(text)
                : ChatMessageBuilder.buildTextAtMessage(ids, text);
        ZaldadorMessageATNameLocationBean locations = new ZaldadorMessageATNameLocationBean();
        locations.setIndexs(indexs);
        bean.setZaldadorMessageATNameLocationBean(locations);
        if (messageHandler != null) {
            messageHandler.sendMessage(bean);
        } else if (presenter != null) {
            presenter.sendMessage(bean, false, null);
        }
        if (onInputViewListener != null && isGroup()) onInputViewListener.sendAtMessage(ids);
        editText.setText("");
        atUsers.clear();
        if (messageHandler != null) messageHandler.scrollToEnd();
    }

    private void sendImages(ArrayList<ImageData> images) {
        if (images == null) return;
        for (ImageData image : images) {
            if (image.getPath() == null || (image.getMimeType() != null && !image.getMimeType().startsWith("image"))) continue;
            TUIMessageBean bean = ChatMessageBuilder.buildImageMessage(image.getPath());
            if (messageHandler != null) messageHandler.sendMessage(bean);
            else if (presenter != null) presenter.sendMessage(bean, false, null);
        }
    }

    /** A picked picture or video. */
    public static class ImageData {
        private String mimeType;
        private int imgHeigh;
        private int imgWidth;
        private String path;
        private String thumbnailPath;
        private long duration;

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public int getImgHeigh() {
            return imgHeigh;
        }

        public void setImgHeigh(int imgHeigh) {
            this.imgHeigh = imgHeigh;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }

    /** Where a picture handler hands the pictures the user chose. */
    public interface SelectPicCallBack {
        void callResultLogic(ArrayList<ImageData> list);

        default void selectPic(ArrayList<ImageData> list) {
            callResultLogic(list);
        }
    }

    public interface ChatInputPicHandler {
        void selectPic(SelectPicCallBack back);

        void startPhoto(SelectPicCallBack back);

        void startVideo(SelectPicCallBack back);
    }

    public interface OnInputViewListener {
        void onStartGroupMemberSelectActivity();

        void onDismissGroupMember();

        void onUpdateChatBackground();

        void sendAtMessage(List<String> atUserList);
    }

    public interface MessageHandler {
        void sendMessage(TUIMessageBean messageBean);

        void scrollToEnd();
    }
}
