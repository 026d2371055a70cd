/*
 * Lists the channels of the circle held in the activity's CircleViewModel as a column of tappable
 * rows built in code. Each tap reports that row's channel to the listener, and cancel dismisses
 * the dialog. If the circle has no channels, the dialog dismisses itself at once. If the result or
 * its circle is null, no rows are added but cancel still works.
 */
package com.galrodex.zaldador.ui.server;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.util.DodScreenUtil;
import com.galrodex.model.bean.AddCircleResultBean;
import com.galrodex.model.bean.Channel;
import com.galrodex.mvvm.im.BaseDialogFragment;

import java.util.List;

/**
 * 选择默认频道
 */

public class ChoiceDefaultChannelDialogFragment extends BaseDialogFragment {
    /**
     * Assigned directly. If null, taps on rows do nothing, and selecting a row never dismisses the
     * dialog by itself.
     */
    public OnChannelSelectedListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_choice_default_channel;
    }

    @Override
    public void initView(View view) {
        LinearLayout llChannels = view.findViewById(R.id.ll_channels_layout);
        TextView cancel = view.findViewById(R.id.tv_cancle);
        // Scoping to the activity shares its CircleViewModel instance; the current value is read
        // once and later updates are not observed.
        AddCircleResultBean addCircleBean = new ViewModelProvider(getActivity()).get(CircleViewModel.class).getAddCircleResult().getValue();
        if (addCircleBean != null && addCircleBean.getCircle() != null) {
            List<Channel> channels = addCircleBean.getCircle().getChannels();
            // Returns before the cancel listener is attached, which is harmless because the dialog
            // is already dismissing.
            if (channels == null || channels.isEmpty()) {
                dismiss();
                return;
            }
            // Clears any rows from the layout or from an earlier initView so channels are not
            // listed twice.
            llChannels.removeAllViews();
            for (int i = 0; i < channels.size(); i++) {
                int res = R.drawable.rect_top_c0_bottom_c0_454545_222222_selector;
                // Only the first row uses a different background drawable from the rest.
                if (i == 0) {
                    res = R.drawable.rect_top_c10_bottom_c0_selector;
                }
                TextView textView = new TextView(view.getContext());
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(linearLayoutParams);
                // The height is set in pixels converted from 57dp, independent of text size.
                textView.setHeight(DodScreenUtil.dip2px(57));
                textView.setTextColor(view.getContext().getResources().getColor(R.color.white));
                textView.setAlpha(0.87f);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(17f);
                textView.setBackground(view.getContext().getResources().getDrawable(res));
                if (i < channels.size()) {
                    final Channel channel = channels.get(i);
                    textView.setText(channel.getName());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onChannelSelected(channel);
                            }
                        }
                    });
                }
                llChannels.addView(textView);
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface OnChannelSelectedListener {
        /**
         * The channel arrives typed as Object, so receivers must cast it back to Channel.
         */
        void onChannelSelected(Object channel);
    }
}
