/*
 * Builds a dialog from a HomeAdBean that outside touches cannot dismiss, filling the title, hint,
 * banner and URL views only for fields that are non-null and non-empty. The hint and URL text each
 * get a RoundedBackgroundSpan over their whole length, the URL also an underline, and the close
 * icon dismisses it.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.HomeAdBean;
import com.github.tvbox.osc.util.DensityUtils;
import com.github.tvbox.osc.util.RoundedBackgroundSpan;

public class ADOpenDialog extends BaseDialog {
    private HomeAdBean bean; //广告bean

    public ADOpenDialog(Context context, HomeAdBean bean) {
        super(context);
        setContentView(R.layout.dialog_open);
        setCanceledOnTouchOutside(false);

        this.bean = bean;

        //标题
        if (bean.title != null && !bean.title.isEmpty()) {
            // A skipped field leaves the layout's own default content in that view.
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(bean.title);
        }

        //内容提示
        if (bean.content != null && !bean.content.isEmpty()) {
            TextView tvHint = findViewById(R.id.tv_hint);
            // 设置自定义形状的背景
            SpannableString span = new SpannableString(bean.content);
            // 设置自定义背景 黑色和黄色
            RoundedBackgroundSpan bgSpan=new RoundedBackgroundSpan(Color.parseColor("#FFC125"),
                    Color.parseColor("#000000"),DensityUtils.dip2px(context,10.0F),DensityUtils.dip2px(context,10.0F));
            // SPAN_EXCLUSIVE_EXCLUSIVE from 0 to length covers the whole text without growing onto
            // text inserted at either end.
            span.setSpan(bgSpan,0,span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHint.setText(span, TextView.BufferType.SPANNABLE);
        }

        //tkimg 广告图片
        if (bean.tkimg != null && !bean.tkimg.isEmpty()) {
            ImageView ivBanner = findViewById(R.id.iv_banner);
            // Glide loads the banner asynchronously, tied to the dialog's context.
            Glide.with(context).load(bean.tkimg).into(ivBanner);
        }
        //tkurl
        if (bean.tkurl != null && !bean.tkurl.isEmpty()) {
            TextView tvUrl = findViewById(R.id.tv_url);
            // 显示链接的完整地址，并添加下划线
            SpannableString span = new SpannableString(bean.tkurl);
            // 设置自定义背景 黑色和黄色
            RoundedBackgroundSpan bgSpan=new RoundedBackgroundSpan(Color.parseColor("#FFC125"),
                    Color.parseColor("#000000"),DensityUtils.dip2px(context,20.0F),DensityUtils.dip2px(context,10.0F));
            // Same two colours as the hint span, but the third argument is 20 dp instead of 10 dp.
            span.setSpan(bgSpan,0,span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 添加下划线
            span.setSpan(new UnderlineSpan(), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // BufferType.SPANNABLE keeps the background and underline spans attached once the text
            // is in the view.
            tvUrl.setText(span,TextView.BufferType.SPANNABLE);
        }

        // Closing only dismisses the dialog; nothing else runs.
        findViewById(R.id.iv_close).setOnClickListener(v -> ADOpenDialog.this.dismiss());
    }

}
