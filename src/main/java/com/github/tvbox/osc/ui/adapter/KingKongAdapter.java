/*
 * Binds each HomeAdBean to an item_king_kong row: the row is sized to an eighth of the screen
 * width, the title and rounded icon are filled only when present, and the icon gets a shared focus
 * listener that bounces it slightly larger while focused.
 */
package com.github.tvbox.osc.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.HomeAdBean;
import com.github.tvbox.osc.util.DensityUtils;
import com.github.tvbox.osc.util.RoundBitmapTransformation;

import java.util.List;

public class KingKongAdapter extends BaseQuickAdapter<HomeAdBean, BaseViewHolder> {
    public KingKongAdapter(List<HomeAdBean> data) {
        // The base adapter inflates this layout for each row and calls convert with the bound
        // item.
        super(R.layout.item_king_kong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAdBean item) {
        //宽度为屏幕的1/8
        int screenWidth = getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Integer division: on a 1920-pixel-wide display each row is 240 pixels wide.
        layoutParams.width = screenWidth / 8;
        helper.itemView.setLayoutParams(layoutParams);

        //设置标题
        if (item.name != null && !item.name.isEmpty()) {
            // With a null or empty name setText is skipped and the view keeps whatever text it
            // already had.
            helper.setText(R.id.tvTitle, item.name);
        }

        //设置图标
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        if (item.icon != null && !item.icon.isEmpty()) {
            // All four arguments are the same 10 dp value converted to pixels for the current
            // density.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundBitmapTransformation(
                    DensityUtils.dip2px(mContext, 10.0F), DensityUtils.dip2px(mContext, 10.0F),
                    DensityUtils.dip2px(mContext, 10.0F), DensityUtils.dip2px(mContext, 10.0F)));

            // Glide loads the icon asynchronously and applies the rounding transform before
            // showing it.
            Glide.with(mContext).load(item.icon).apply(options).into(ivIcon);
        }

        // 为图标添加焦点变化监听器
        ivIcon.setOnFocusChangeListener(focusChangeListener);

    }

    //获取屏幕的宽度
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    //使图标在获取焦点时动画效果
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Both branches run for 300 ms with a bounce; focus raises the scale by 5 percent and
            // losing it returns to 1.0.
            if (hasFocus) {//获取焦点放大效果
                v.animate().scaleX(1.05f).scaleY(1.05f)
                        .setDuration(300).setInterpolator(new BounceInterpolator()).start();
            } else {//还原
                v.animate().scaleX(1.0f).scaleY(1.0f)
                        .setDuration(300).setInterpolator(new BounceInterpolator()).start();
            }
        }
    };

}
