// Stand-in for the sticker library's StickerView (not served; the code uses fields that the
// published one lacks): a FrameLayout that draws its stickers, moves the touched one under a
// finger, draws a border round the current one when showBorder is set, and with showIcons a
// delete icon on its corner that removes it when touched.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    static final float ICON_RADIUS = 24;

    public boolean showBorder;
    public boolean showIcons;

    private final List<DrawableSticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawableSticker currentSticker;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(0xFFFFFFFF);
        iconPaint.setColor(0xFFE53935);
    }

    /**
     * The library's addSticker also scales a sticker down to fit the view; this stub only centres
     * it at its intrinsic size, so before layout the zero view size puts it off-centre.
     */
    public void addSticker(DrawableSticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public DrawableSticker getCurrentSticker() {
        return currentSticker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null) {
            return;
        }
        RectF bound = currentSticker.getMappedBound();
        if (showBorder) {
            canvas.drawRect(bound, borderPaint);
        }
        if (showIcons) {
            canvas.drawCircle(bound.left, bound.top, ICON_RADIUS, iconPaint);
            canvas.drawLine(bound.left - 10, bound.top - 10, bound.left + 10, bound.top + 10, borderPaint);
            canvas.drawLine(bound.left - 10, bound.top + 10, bound.left + 10, bound.top - 10, borderPaint);
        }
    }

    /**
     * Only a one-finger drag is handled here; the library's StickerView also zooms and rotates the
     * current sticker with two fingers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (showIcons && currentSticker != null) {
                    RectF bound = currentSticker.getMappedBound();
                    if (Math.hypot(x - bound.left, y - bound.top) <= ICON_RADIUS) {
                        stickers.remove(currentSticker);
                        currentSticker = null;
                        invalidate();
                        return true;
                    }
                }
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                    if (stickers.get(i).getMappedBound().contains(x, y)) {
                        currentSticker = stickers.get(i);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return currentSticker != null;
    }
}
