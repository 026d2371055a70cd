/*
 * Binds a scene-follow card. It loads the cover image with Glide using the app context, shows the
 * bean's extra text as the title, and styles a follow button from the scene-follow status. Status
 * 0 gives an enabled row with white text and the follow label. Status 1 gives a disabled row in
 * the secondary color with the dissolved label. Taps on the button row go to onTeamHallClick, and
 * a long press on the card root goes to onMessageLongClick. Both go through onItemClickListener,
 * which is checked when the event fires. Unlike the other holders here, this one leaves the
 * bubble's own listeners in place.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSceneFollowBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomSceneFollowHolder extends MessageContentHolder {

    public static final String TAG = "CustomSceneFollowHolder";

    /**
     * Clickable row wrapping the follow button; its enabled state follows the status, while
     * tv_submit carries the label, color and icon.
     */
    private LinearLayout ll_submit_layout;

    private RelativeLayout customShareRootLl;
    private ShapeableImageView coverSiv;
    private TextView tv_title;
    private TextView tv_submit;

    public CustomSceneFollowHolder(View itemView) {
        super(itemView);
        customShareRootLl = itemView.findViewById(R.id.rl_custom_root);
        coverSiv = itemView.findViewById(R.id.siv_cover);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_submit = itemView.findViewById(R.id.tv_submit);
        ll_submit_layout = itemView.findViewById(R.id.ll_submit_layout);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_scene_follow;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        if (msg instanceof CustomSceneFollowBean) {
            CustomSceneFollowBean sceneFollowBean = (CustomSceneFollowBean) msg;
            Glide.with(TUILogin.getAppContext()).load(sceneFollowBean.getCover())
                    .into(coverSiv);
            tv_title.setText(sceneFollowBean.getExtraTxt());

            int color = ContextCompat.getColor(tv_submit.getContext(), R.color.txt_secondary);
            String str = "";
            Drawable drawable = null;
            boolean sceneFollowBtnEnable = false;
            // Any status other than 0 or 1 keeps the defaults set above: empty text, no icon, the
            // secondary color and a disabled row.
            int is_scene_follow = sceneFollowBean.getSceneFollowStatus();
            switch (is_scene_follow) {
                case 1:
                    sceneFollowBtnEnable = false;
                    str = tv_submit.getContext().getString(R.string.dod_txt_has_dissolution);
                    drawable = ContextCompat.getDrawable(tv_submit.getContext(), R.drawable.ic_scene_follow_false);
                    break;
                case 0:
                    sceneFollowBtnEnable = true;
                    color = ContextCompat.getColor(tv_submit.getContext(), R.color.white);
                    str = tv_submit.getContext().getString(R.string.dod_txt_follow_scene);
                    drawable = ContextCompat.getDrawable(tv_submit.getContext(), R.drawable.ic_scene_follow_true);

                    break;
            }

            ll_submit_layout.setEnabled(sceneFollowBtnEnable);
            tv_submit.setTextColor(color);
            tv_submit.setText(str);
            // A null drawable clears the left icon, so a recycled view does not keep the previous
            // status icon.
            tv_submit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Padding is 10dp on the left and top and 16dp on the right and bottom, converted to
        // pixels. It is applied on every bind, even when the message is not a scene-follow bean.
        int top = ScreenUtil.dip2px(10);
        int other = ScreenUtil.dip2px(16);
        msgArea.setPadding(top, top, other, other);
        // Both listeners are set again on every bind, so they capture this bind's msg and position
        // and replace the previous message's handlers.
        ll_submit_layout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onTeamHallClick(v, msg);
            }
        });
        customShareRootLl.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            // Returning true consumes the long press even when no listener is set, so no other
            // long-click handling follows.
            return true;
        });
    }
}
