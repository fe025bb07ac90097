/*
 * Text span that draws its characters over a rounded rectangle in its own colours. getSize
 * reserves the text width plus padding on both sides. draw fills that same width and then draws
 * the text shifted right by the padding.
 */
package com.github.tvbox.osc.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

//圆角背景的文字
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final float radius;
    private final float padding;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, float radius, float padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height stays as the font sets it. For example, text
        // 30px wide with padding 6 takes 42px.
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // This changes the shared paint's colour, and the paint keeps textColor after the call.
        paint.setColor(backgroundColor);
        // The rectangle spans the whole line from top to bottom, not just the glyphs.
        canvas.drawRoundRect(x, top, x + getSize(paint, text, start, end, null), bottom, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
