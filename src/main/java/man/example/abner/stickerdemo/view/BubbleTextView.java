package man.example.abner.stickerdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A text bubble: the image given by setImageResource, stretched behind the text, drawn where the
 * person drags it. In edit mode it draws a border and a delete icon on its top left corner.
 */
public class BubbleTextView extends ImageView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(BubbleTextView bubbleTextView);

        void onClick(BubbleTextView bubbleTextView);

        void onTop(BubbleTextView bubbleTextView);
    }

    private final long id;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final float padding, iconRadius;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private boolean isInEdit;
    private boolean placed, dragging, moved;
    private float left, top, downX, downY, lastX, lastY;
    private OperationListener operationListener;

    public BubbleTextView(Context context, int fontColor, long id) {
        super(context);
        this.id = id;
        float density = getResources().getDisplayMetrics().density;
        padding = 12 * density;
        iconRadius = 12 * density;
        textPaint.setColor(fontColor);
        setFontSize(24);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFFFFFFFF);
        iconPaint.setColor(0xFFE53935);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setFontColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** The typeface of the file of that name in assets/textfonts. */
    public void setFontFile(Context context, String fontfile) {
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "textfonts/" + fontfile));
        invalidate();
    }

    /** 0 centres the lines, 1 aligns them to the start, 2 to the end. */
    public void setalignment(int alignment) {
        this.alignment = alignment == 1 ? Layout.Alignment.ALIGN_NORMAL
                : alignment == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        invalidate();
    }

    /** The size in sp. */
    public void setFontSize(int size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int maxWidth = (int) Math.max(getWidth() * 0.8f - 2 * padding, 1);
        int width = (int) Math.min(Math.ceil(Layout.getDesiredWidth(text, textPaint)), maxWidth);
        StaticLayout layout = new StaticLayout(text, textPaint, Math.max(width, 1), alignment, 1f, 0f, false);
        if (!placed) {
            // A new bubble starts in the middle of the view.
            left = (getWidth() - width) / 2f - padding;
            top = (getHeight() - layout.getHeight()) / 2f - padding;
            placed = getWidth() > 0;
        }
        bubble.set(left, top, left + width + 2 * padding, top + layout.getHeight() + 2 * padding);
        Drawable background = getDrawable();
        if (background != null) {
            background.setBounds((int) bubble.left, (int) bubble.top, (int) bubble.right, (int) bubble.bottom);
            background.draw(canvas);
        }
        canvas.save();
        canvas.translate(left + padding, top + padding);
        layout.draw(canvas);
        canvas.restore();
        if (isInEdit) {
            canvas.drawRect(bubble, borderPaint);
            canvas.drawCircle(bubble.left, bubble.top, iconRadius, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isInEdit && Math.hypot(x - bubble.left, y - bubble.top) <= iconRadius) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (!bubble.contains(x, y)) {
                    return false;
                }
                dragging = true;
                moved = false;
                downX = lastX = x;
                downY = lastY = y;
                if (operationListener != null) {
                    operationListener.onTop(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    left += x - lastX;
                    top += y - lastY;
                    lastX = x;
                    lastY = y;
                    moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging && !moved && operationListener != null) {
                    operationListener.onClick(this);
                }
                dragging = false;
                return true;
        }
        return dragging;
    }
}
