/*
 * Renders a game card message in the chat list. The constructor caches the views of the
 * custom_game_card layout, which getVariableLayout names. On each bind, layoutVariableViews fills
 * the description as HTML, loads a background image and sets the title. An action button appears
 * only for the adventure rescue item and raid biz values. Its text, look and click behaviour
 * depend on the bean's bizStatus, and clicks are reported to onDodLogicListener. Holders are
 * recycled, so each bind first resets the bubble listeners, the background and the button state
 * before applying the new message.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomGameCardBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomGameCardMsgHolder extends MessageContentHolder {

    public static final String TAG = "CustomGameCardMsgHolder";
    /**
     * Biz values compared against the bean's biz string to decide whether and how the action
     * button is shown.
     */
    public static String BIZ_ADVENTURE_RESCUE_ITEM = "adventure_rescue_item";
    public static String BIZ_RAID = "raid";

    private RelativeLayout rl_custom_root;
    private TextView tvContent;
    private TextView tv_title;
    private TextView tv_submit;
    /**
     * Glide target for this holder's background load. It is kept so the next bind can cancel the
     * load before a recycled view shows another message.
     */
    private CustomTarget<Drawable> backgroundTarget;


    public CustomGameCardMsgHolder(View itemView) {
        super(itemView);
        rl_custom_root = itemView.findViewById(R.id.rl_custom_root);
        tvContent = itemView.findViewById(R.id.tv_content);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_submit = itemView.findViewById(R.id.tv_submit);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_game_card;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // The bubble's click and long-click handlers are removed and its padding is dropped. The
        // card fills the bubble and is not clickable as a whole.
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);
        msgArea.setPadding(0, 0, 0, 0);
        msgContentFrame.setClickable(false);
        if (msg instanceof CustomGameCardBean) {
            CustomGameCardBean gameCardBean = (CustomGameCardBean) msg;

            if (gameCardBean.getDesc() != null) {
                String desc = gameCardBean.getDesc();
                // Opening and closing p tags are stripped, and the non-greedy group stops at the
                // first '>'. For example, "<p class=\"x\">Hi <b>you</b></p>" becomes "Hi
                // <b>you</b>".
                String htmlStr = desc.replaceAll("<p(.*?)>","").replaceAll("</p>","");
                if (TextUtils.isEmpty(htmlStr)) {
                    htmlStr = "";
                }
                // The flag overload needs API 24. FROM_HTML_MODE_LEGACY is 0, so the OR'd flags
                // equal COMPACT mode. Older devices use the one-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent.setText(Html.fromHtml(htmlStr,Html.FROM_HTML_MODE_COMPACT|Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvContent.setText(Html.fromHtml(htmlStr));
                }
            }

            // The previous message's load is cleared before a new one starts, so a late image
            // cannot land on a recycled card. The background is then blanked, so a card without an
            // image URL shows none.
            if (backgroundTarget != null) {
                Glide.with(rl_custom_root).clear(backgroundTarget);
                backgroundTarget = null;
            }
            rl_custom_root.setBackground(null);
            if (!TextUtils.isEmpty(gameCardBean.getBackground())) {
                // onLoadCleared also runs when the target is cleared on the next bind. It puts
                // back the placeholder drawable so the view no longer holds the released image.
                backgroundTarget = Glide.with(rl_custom_root).load(gameCardBean.getBackground())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                rl_custom_root.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                rl_custom_root.setBackground(placeholder);
                            }
                        });
            }
            tv_title.setText(gameCardBean.getTitle());

            // The button starts hidden and disabled, with no listener. The branches below turn on
            // only what their case needs, so an empty or unknown biz value leaves the button
            // hidden.
            tv_submit.setVisibility(View.GONE);
            tv_submit.setEnabled(false);
            tv_submit.setOnClickListener(null);
            if (!TextUtils.isEmpty(gameCardBean.getBiz())) {
                if (TextUtils.equals(gameCardBean.getBiz(), BIZ_ADVENTURE_RESCUE_ITEM)) {
                    tv_submit.setVisibility(View.VISIBLE);
                    // 0 可以 1不可以
                    int bizStatus = gameCardBean.getBizStatus();
                    switch (bizStatus) {
                        case 0:
                            tv_submit.setEnabled(true);
                            tv_submit.setText(tv_submit.getContext().getString(R.string.dod_adventure_rescue_request_txt));
                            tv_submit.setBackground(tv_submit.getContext().getDrawable(R.drawable.rect_c12_main));
                            // The listener field is read at click time, so if it is null then, the
                            // tap does nothing.
                            tv_submit.setOnClickListener(v -> {
                                if (onDodLogicListener != null) {
                                    onDodLogicListener.onAdventureRescue(msg, gameCardBean.getBizId(), gameCardBean.getBizUin());
                                }
                            });
                            break;
                        case 1:
                            // Status 1 shows the already-requested text with the muted background.
                            // The button stays disabled from the reset above and has no click
                            // listener.
                            tv_submit.setText(tv_submit.getContext().getString(R.string.dod_has_adventure_rescue_request_txt));
                            tv_submit.setBackground(tv_submit.getContext().getDrawable(R.drawable.rect_c12_8594b0_p20));
                            break;
                        default:
                            tv_submit.setVisibility(View.GONE);
                            break;
                    }

                } else if (TextUtils.equals(gameCardBean.getBiz(), BIZ_RAID)) {
                    // Raid follows the same status rules as adventure rescue, but it sets
                    // visibility inside each case and reports onRaid. Any status other than 0 or 1
                    // keeps the button hidden.
                    int bizStatus = gameCardBean.getBizStatus();
                    switch (bizStatus) {
                        case 0:
                            tv_submit.setVisibility(View.VISIBLE);
                            tv_submit.setEnabled(true);
                            tv_submit.setText(tv_submit.getContext().getString(R.string.dod_raid_request_txt));
                            tv_submit.setBackground(tv_submit.getContext().getDrawable(R.drawable.rect_c12_main));
                            tv_submit.setOnClickListener(v -> {
                                if (onDodLogicListener != null) {
                                    onDodLogicListener.onRaid(msg, gameCardBean.getBizId(), gameCardBean.getBizUin());
                                }
                            });
                            break;
                        case 1:
                            tv_submit.setVisibility(View.VISIBLE);
                            tv_submit.setText(tv_submit.getContext().getString(R.string.dod_has_raid_request_txt));
                            tv_submit.setBackground(tv_submit.getContext().getDrawable(R.drawable.rect_c12_8594b0_p20));
                            break;
                        default:
                            tv_submit.setVisibility(View.GONE);
                            break;
                    }
                }
            }

        }
    }
}
