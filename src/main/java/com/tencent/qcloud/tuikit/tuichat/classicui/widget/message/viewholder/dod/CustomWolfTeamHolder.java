/*
 * Renders a team-invitation chat message inside the shared message bubble. The constructor caches
 * views, and layoutVariableViews fills them from a CustomWolfTeamBean and wires clicks. The bean's
 * status chooses the button label, icon, text colour and whether the submit row is enabled. Taps
 * on the submit row go to onTeamHallClick and long presses on the root go to onMessageLongClick,
 * both through the inherited onItemClickListener when it is set.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.content.Context;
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
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWolfTeamBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomWolfTeamHolder extends MessageContentHolder {
    public static final String TAG = "CustomWolfTeamHolder";

    private RelativeLayout customShareRootLl;
    private ShapeableImageView coverSiv;
    private TextView tv_title, tv_join_count, tv_submit;
    private LinearLayout ll_submit_layout;

    /**
     * Views are looked up by id in the given item view. A missing id leaves its field null, and
     * layoutVariableViews would then throw.
     */
    public CustomWolfTeamHolder(View itemView) {
        super(itemView);
        customShareRootLl = itemView.findViewById(R.id.rl_custom_root);
        coverSiv = itemView.findViewById(R.id.siv_cover);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_join_count = itemView.findViewById(R.id.tv_join_count);
        tv_submit = itemView.findViewById(R.id.tv_submit);
        ll_submit_layout = itemView.findViewById(R.id.ll_submit_layout);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_wolf_team;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if(msg instanceof CustomWolfTeamBean){
            CustomWolfTeamBean teamBean = (CustomWolfTeamBean) msg;

            Glide.with(TUILogin.getAppContext()).load(teamBean.getCover()).into(coverSiv);
            tv_title.setText(teamBean.getExtraTxt());
            // Shows the counts as plain concatenation, so a current count of 3 and a total of 8
            // gives "3/8".
            tv_join_count.setText(teamBean.getCur_count() + "/" + teamBean.getTotal_count());

            // Secondary colour is the default; only status 0 switches it to white.
            int textColor = ContextCompat.getColor(tv_submit.getContext(), R.color.txt_secondary);
            Context context = tv_submit.getContext();
            String submitText = "";
            boolean shouldEnable = false;
            Drawable drawable = null;
            // Status 0 enables the row with the active icon, and 1 or 2 keep it disabled with the
            // inactive icon. Any other value leaves empty text, no icon and a disabled row.
            switch (teamBean.getWolfStatus()){
                case 0: // join
                    submitText = context.getString(R.string.dod_txt_join);
                    shouldEnable = true;
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_join_team_hall_true);
                    textColor = ContextCompat.getColor(context, R.color.white);
                    break;
                case 1: // has full
                    submitText = context.getString(R.string.dod_txt_has_full);
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_join_team_hall_false);
                    break;
                case 2: // has dissolution
                    submitText = context.getString(R.string.dod_txt_has_dissolution);
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_join_team_hall_false);
                    break;
                default:

                    break;
            }
            // All four properties are set on every bind, so a recycled holder keeps nothing from
            // an earlier message.
            ll_submit_layout.setEnabled(shouldEnable);
            tv_submit.setTextColor(textColor);
            tv_submit.setText(submitText);
            tv_submit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Runs for every message, so the padding is applied even when the message is not a
        // CustomWolfTeamBean.
        int topBottom = ScreenUtil.dip2px(10f);
        int leftRight = ScreenUtil.dip2px(16f);
        this.msgArea.setPadding(topBottom, topBottom, leftRight, leftRight);
        // Listeners are reset on each bind so they capture the message now shown rather than an
        // earlier one.
        ll_submit_layout.setOnClickListener(v -> {
            if(onItemClickListener != null) {
                onItemClickListener.onTeamHallClick(v, msg);
            }
        });

        // Returning true consumes the long press even with no listener set, so no ordinary click
        // follows it.
        customShareRootLl.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
    }
}
