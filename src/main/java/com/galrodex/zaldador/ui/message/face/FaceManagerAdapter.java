/*
 * Binds a list of sticker items to grid cells, recycling each cell through a ViewHolder. An item
 * of type 1 is an add tile that opens a single-item media picker. Every other item shows its
 * sticker image through Glide. In select mode those other items show a checkbox, and tapping the
 * image toggles it; the checkbox in turn shows or hides an overlay and writes the item's check
 * flag. Cell size is computed once in the constructor, and setItems or setSelectMode each trigger
 * a full rebind.
 */
package com.galrodex.zaldador.ui.message.face;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.util.CacheUtil;
import com.galrodex.zaldador.util.DodScreenUtil;
import com.galrodex.zaldador.util.PictureSelectorUtil;
import com.galrodex.model.bean.FaceItemBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情功能管理适配器
 */
public class FaceManagerAdapter extends BaseAdapter {

    /**
     * The add tile casts this to FaceManagerActivity, so the adapter must be built with that
     * activity.
     */
    public Context context;
    /**
     * setItems stores the given list itself rather than a copy, and getCount calls size() on it,
     * so it must not be null.
     */
    public List<FaceItemBean> items = new ArrayList<>();
    /**
     * Only non-add items read this flag; the check flags stay on the items, so leaving and
     * re-entering select mode restores the checks.
     */
    public boolean selectMode = false;//是否进入选择模式
    public int itemSize = 0;
    public CallBack callBack;
    public FaceManagerAdapter(Context context) {
        this.context = context;
        // Integer arithmetic. With getScreenWidth = 1080, dip2px(4) = 12 and dip2px(14) = 42: (1080 - 12) / 5 = 213
        // (213.6 truncated), and 213 - 42 = 171. The image and its overlay layer both use this as
        // width and height.
        itemSize = (DodScreenUtil.getScreenWidth(context) - DodScreenUtil.dip2px(4)) / 5 - DodScreenUtil.dip2px(14);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Rebinding here makes the visible cells show or hide their checkboxes at once.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setItems(List<FaceItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Sizes are set only on first inflation because a recycled view keeps the layout params it
        // was given.
        if (view == null) {
            view = View.inflate(context, R.layout.item_face_manager, null);
            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.siv_img);
            holder.checkBox = view.findViewById(R.id.cb_check);
            holder.imageLayer = view.findViewById(R.id.siv_img_layer);
            // The cast requires both images to sit directly in a FrameLayout in item_face_manager.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            layoutParams.width = layoutParams.height = itemSize;
            holder.image.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParamsLayer = (FrameLayout.LayoutParams) holder.imageLayer.getLayoutParams();
            layoutParamsLayer.width = layoutParamsLayer.height = itemSize;
            holder.imageLayer.setLayoutParams(layoutParamsLayer);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final FaceItemBean item = items.get(i);
        //reset
        holder.image.setOnClickListener(null);
        holder.imageLayer.setOnClickListener(null);
        // The listener is removed before unchecking; otherwise the previous item's listener would
        // fire and clear that item's check flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        holder.imageLayer.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.GONE);
        //end reset
        if (1 == item.getType()) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PictureSelectorUtil.selectMedia((FaceManagerActivity) context, 1, null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            };
            holder.image.setOnClickListener(onClickListener);
            holder.imageLayer.setOnClickListener(onClickListener);
            // Mode 2 loads the _night variant of the add icon.
            if (CacheUtil.INSTANCE.getAppMode() == 2){
                Glide.with(holder.image.getContext()).load(R.drawable.ic_img_add_dynamic_night).into(holder.image);
            }else {
                Glide.with(holder.image.getContext()).load(R.drawable.ic_img_add_dynamic).into(holder.image);
            }

        } else {
            Glide.with(holder.image.getContext()).load(item.getSticker()).into(holder.image);
            final ViewHolder finalHolder = holder;
            // The listener is attached before the checked state is restored, so restoring a
            // checked item (false after the reset, then true) fires it and shows the overlay.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    finalHolder.imageLayer.setVisibility(b ? View.VISIBLE : View.GONE);
                    item.setCheck(b);
                }
            });
            holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            if (selectMode) {
                holder.checkBox.setChecked(item.isCheck());
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling through the checkbox keeps the overlay and the check flag
                        // updated in one place.
                        finalHolder.checkBox.setChecked(!item.isCheck());
                    }
                };
                holder.image.setOnClickListener(onClickListener);
                holder.imageLayer.setOnClickListener(onClickListener);
            } else {
                // The reset already unchecked the box, so this does not fire the listener and
                // leaves the item's flag unchanged.
                holder.checkBox.setChecked(false);
                holder.image.setOnClickListener(null);
                holder.imageLayer.setOnClickListener(null);
            }
        }
        return view;
    }

    public class ViewHolder {
        public ShapeableImageView image;
        public CheckBox checkBox;
        public ImageView imageLayer;
    }

    public interface CallBack {
    }
}
