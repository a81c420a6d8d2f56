/*
 * Sizes a filled circle to the shorter side of the view and centres the title text inside it.
 * setTitleText stores the text, mirrors it into the content description and asks for a redraw.
 */
package com.valtedor.pixgo.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Its title text, such as the notification count, drawn in a filled circle.
 */
public class RoundedLetterView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String titleText = "";

    public RoundedLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#E91E63"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        // The content description makes the drawn text readable without pixels; MainActivityTest
        // and StartApp read the notification count from it.
        setContentDescription(titleText);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, so a 40 by 30 view gets a 15 px circle centred at
        // (20, 15), and its text is drawn at 15 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        textPaint.setTextSize(radius);
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down by half the glyph height, which centres the text vertically on the circle.
        canvas.drawText(titleText, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
