/*
 * Shows a first-run notice whose cancel button closes the dialog and finishes its owner activity,
 * while the confirm button closes it, runs the caller's doNext callback and then stores true under
 * Pref_Key. Characters 14 to 19 of the layout's content text become a blue clickable link that
 * opens WebViewActivity on HawkConfig.Privacy_Url.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.WebViewActivity;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.PreferencesUtils;

public class FirstDialog extends BaseDialog {
    /**
     * Key for the boolean written through PreferencesUtils when the user confirms.
     */
    public static final String Pref_Key="FirstDialog"; //文件key  boolean

    public FirstDialog(Context context, OnListener listener) {
        super(context);
        setContentView(R.layout.first_user_dialog);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstDialog.this.dismiss();
                // Finishing the owner activity ends the screen that showed the notice, not just
                // the dialog.
                FirstDialog.this.getOwnerActivity().finish();
            }
        });
        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstDialog.this.dismiss();
                listener.doNext();
                 // The flag is written after doNext returns, so it is stored only if the callback
                 // completes without throwing.
                 PreferencesUtils.putBoolean(context, Pref_Key, true);
            }
        });

        TextView tvContent = findViewById(R.id.tvContent);
        //设置TextView为可点击状态，否则ClickableSpan无效
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //申明SpannableStringBuilder对象
        SpannableStringBuilder builder=new SpannableStringBuilder(tvContent.getText());
        //可点击文字的位置
        int start = 14; // 起始位置
        // End is exclusive, so the link covers characters 14 to 19; the content text needs at
        // least 20 characters or setSpan throws.
        int end = 20;   // 结束位置
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The URL comes from HawkConfig and the page title is a fixed string.
                intent.putExtra("newUrl", HawkConfig.Privacy_Url);
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
        };
        //设置点击事件
        builder.setSpan (clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置前景色
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
        // Shares the clickable span's range, so exactly the linked characters take the blue colour
        // resource.
        builder.setSpan(colorSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The LinkMovementMethod set earlier routes taps on the spanned range to the
        // ClickableSpan.
        tvContent.setText(builder);
    }

    public interface OnListener {
        /**
         * Called when the user confirms, after the dialog has been dismissed.
         */
        void doNext();
    }
}
