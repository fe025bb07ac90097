/*
 * Robolectric tests that run the home screen through its real activity, dialogs and adapter. They
 * use native graphics so bitmaps hold real pixels. They cover the first-run consent dialog leading
 * to the ad popup, the agreement link and the decline path, and the icon row's rounding, focus
 * zoom and rebinding. Each test starts from fresh preferences.
 */
package com.github.tvbox.osc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.bean.HomeAdBean;
import com.github.tvbox.osc.ui.activity.*;
import com.github.tvbox.osc.ui.adapter.KingKongAdapter;
import com.github.tvbox.osc.ui.dialog.*;
import com.github.tvbox.osc.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    private static CharSequence text(View view) {
        return ((TextView) view).getText();
    }

    /**
     * Polls up to 100 times, 20ms apart (about two seconds), and idles the main looper each round
     * so an async image result gets delivered. Returns null if no image arrives.
     */
    private static Object await(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void consentThenAdPopupAndRow() throws InterruptedException {
        // setupActivity runs create, start and resume, so the consent dialog is already showing.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView row = home.findViewById(R.id.rvKingKong);
        assertEquals("直播", text(row.getChildAt(1).findViewById(R.id.tvTitle)).toString());

        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tvSure).performClick();
        assertFalse(first.isShowing());
        // Confirming stores the flag, and the callback opens the ad popup, which becomes the
        // latest dialog.
        assertTrue(PreferencesUtils.getBoolean(home, FirstDialog.Pref_Key));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("欢迎使用", text(ad.findViewById(R.id.tv_title)).toString());
        // The first two characters of the hint must carry one rounded-background span, and those
        // of the url one underline span.
        assertEquals(1, ((Spanned) text(ad.findViewById(R.id.tv_hint))).getSpans(0, 2, RoundedBackgroundSpan.class).length);
        assertEquals(1, ((Spanned) text(ad.findViewById(R.id.tv_url))).getSpans(0, 2, UnderlineSpan.class).length);
        assertNotNull(await(ad.findViewById(R.id.iv_banner)));
        // A touch outside must not close the ad popup. Only the close icon does.
        ad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.iv_close).performClick();
        assertFalse(ad.isShowing());
        // A bean with no fields set must give an empty hint rather than throw.
        assertEquals("", text(new ADOpenDialog(home, new HomeAdBean()).findViewById(R.id.tv_hint)).toString());

        // A second launch reads the stored flag and goes straight to the ad popup, skipping
        // consent.
        Robolectric.setupActivity(HomeActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ADOpenDialog);
    }

    @Test
    public void agreementLinkOpensItsPageAndDeclineCloses() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Dialog first = ShadowDialog.getLatestDialog();
        TextView content = first.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Clicking the link starts an activity, and that intent is read back below through
        // getNextStartedActivity.
        link.onClick(content);
        first.findViewById(R.id.tvCancel).performClick();
        assertFalse(first.isShowing());
        // Declining finishes the home activity itself, not just the dialog.
        assertTrue(home.isFinishing());

        // Builds the page from the very intent the link fired, so the title and url extras come
        // from the dialog.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", page.getTitle().toString());
        // The WebView is the only child of the content frame, because setContentView put it there.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(HawkConfig.Privacy_Url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rowShowsRoundedIconsAndZoomsOnFocus() throws InterruptedException {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV remote
        RecyclerView row = Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.rvKingKong);
        View item = row.getChildAt(0);
        assertEquals(40, item.getWidth());
        ImageView icon = item.findViewById(R.id.ivIcon);
        Bitmap bitmap = ((BitmapDrawable) await(icon)).getBitmap();
        // The top-left pixel has alpha 0 because the rounded corner is cut away, while the centre
        // stays fully opaque.
        assertEquals(0, bitmap.getPixel(0, 0) >>> 24);
        assertEquals(0xFF, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) >>> 24);

        assertTrue(icon.requestFocus());
        // 400ms lets the focus zoom animation finish before the scale is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1.05f, icon.getScaleX(), 0.001f);
        row.getChildAt(1).findViewById(R.id.ivIcon).requestFocus();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        // Moving focus to the next icon returns this one to normal scale.
        assertEquals(1.0f, icon.getScaleX(), 0.001f);

        Object shown = icon.getDrawable();
        KingKongAdapter blank = new KingKongAdapter(Arrays.asList(new HomeAdBean()));
        // This call only makes the blank adapter set its context before it binds a holder taken
        // from the real row.
        blank.createViewHolder(row, 0);
        blank.bindViewHolder((BaseViewHolder) row.getChildViewHolder(item), 0);
        assertEquals("影视", text(item.findViewById(R.id.tvTitle)).toString());
        // Binding a bean with no fields set shows the title 影视 and keeps the icon that was already
        // shown.
        assertSame(shown, icon.getDrawable());
    }
}
