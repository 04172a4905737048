/*
 * Exercises the doodle screen by sending synthetic strokes to its drawing view, saving through
 * apply and reading back the PNG written over the input file. start writes a white 100x80 PNG and
 * waits for layout. stroke sends a down, four moves and an up along one row. apply clicks the
 * apply menu item, waits for the add-text screen to start on the same path and returns the decoded
 * file. The tests compare pixels on and off the stroke row to check drawing, erasing and a colour
 * chosen after the eraser.
 */
package man.noCrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleActivityTest {
    File image;
    DoodleActivity activity;

    /** Opens the screen on a white 100x80 PNG and waits until the image is laid out under the drawing. */
    void start() throws Exception {
        image = TestImages.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "doodle.png"), 100, 80, Color.WHITE);
        activity = Robolectric.buildActivity(DoodleActivity.class, new Intent().putExtra("img", image.getPath())).setup().get();
        // Strokes are sent only after layout settles, so touch coordinates fall inside a measured
        // view.
        TestImages.waitFor(() -> activity.drawingView.getWidth() > 0 && !activity.drawingView.isLayoutRequested());
    }

    /** Drags a finger across the drawing along y from x0 to x1. */
    void stroke(float x0, float x1, float y) {
        long t = SystemClock.uptimeMillis();
        activity.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Each move covers another quarter of the way: from 20 to 80 the moves land at 35, 50,
            // 65 and 80, one millisecond apart.
            activity.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y, 0));
        }
        activity.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x1, y, 0));
        // Runs main-thread work queued by the touch handling before the next step reads or saves
        // the drawing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Applies, waits for the text screen to be opened on the file and returns the saved PNG. */
    Bitmap apply() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.iv_apply);
        TestImages.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Peek leaves the request in the queue, so the first test can still take it and answer it.
        Intent next = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(AddTextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(image.getPath(), next.getStringExtra("img"));
        Bitmap saved = TestImages.read(image);
        // The tests read pixels at the same coordinates they drew at, which relies on the saved
        // file keeping the 100x80 source size.
        assertEquals(100, saved.getWidth());
        assertEquals(80, saved.getHeight());
        return saved;
    }

    @Test
    public void aStrokeIsSavedWhereItRanAndTheTextScreensOkClosesThisOne() throws Exception {
        start();
        stroke(20, 80, 40);
        Bitmap saved = apply();
        // The stroke's midpoint carries the drawing colour, while points above, below and left of
        // the stroke stay white.
        assertEquals(activity.drawingView.getColor(), saved.getPixel(50, 40));
        assertEquals(Color.WHITE, saved.getPixel(50, 10));
        assertEquals(Color.WHITE, saved.getPixel(50, 70));
        assertEquals(Color.WHITE, saved.getPixel(5, 40));

        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theEraserGivesBackThePhotoUnderAStroke() throws Exception {
        start();
        stroke(20, 80, 40);
        // Brush row 0 is the eraser; a second stroke along the same line must restore white at
        // three points.
        activity.gridBrush.getChildAt(0).findViewById(R.id.lout_main).performClick();
        stroke(20, 80, 40);
        Bitmap saved = apply();
        assertEquals(Color.WHITE, saved.getPixel(30, 40));
        assertEquals(Color.WHITE, saved.getPixel(50, 40));
        assertEquals(Color.WHITE, saved.getPixel(70, 40));
    }

    @Test
    public void aColourPickedAfterTheEraserDrawsInThatColourAtTheBrushSize() throws Exception {
        start();
        activity.gridBrush.getChildAt(0).findViewById(R.id.lout_main).performClick();
        // Colour entries are stored as resource ids in string form, so the expected pixel is
        // resolved the same way.
        int blue = ContextCompat.getColor(activity, Integer.parseInt(Constant.Color_effect[6]));
        // gridColor is looked up by adapter position because it is a RecyclerView.
        activity.gridColor.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.lout_main).performClick();
        stroke(20, 80, 40);
        Bitmap saved = apply();
        assertEquals(blue, saved.getPixel(30, 40));
        assertEquals(blue, saved.getPixel(70, 40));
        // Six pixels below the stroke's row stays white, which checks that the brush size is in
        // use after leaving the eraser.
        assertEquals(Color.WHITE, saved.getPixel(50, 46));
    }
}
