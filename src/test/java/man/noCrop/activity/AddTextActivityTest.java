/*
 * Drives the add-text screen and its selection screen under Robolectric with native graphics, and
 * checks output by rendering views to bitmaps and counting pixels of known colours. start writes a
 * blue 240x160 PNG, opens the screen on it and waits for the background. addText clicks the
 * add-text control, answers the selection request with fixed text, colour, font and alignment, and
 * returns the content root's last child as the new bubble. The resize, save and delete tests all
 * begin with that pair of calls, and the save test reuses the image field to force a failed write.
 */
package man.noCrop.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import man.example.abner.stickerdemo.view.BubbleTextView;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextActivityTest {
    /**
     * Opaque ARGB values. GREEN is the text colour handed back by addText and looked for in
     * rendered output. ICON is the colour the tests use to find the delete icon, and its count in
     * the saved file shows whether the icon was written into the picture.
     */
    static final int GREEN = 0xFF4CAF50, ICON = 0xFFE53935;
    File image;

    /** Opens the screen on a blue PNG and waits for Glide to set it as the background. */
    AddTextActivity start() throws Exception {
        image = TestImages.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "text.png"), 240, 160, Color.BLUE);
        final AddTextActivity activity = Robolectric.buildActivity(AddTextActivity.class, new Intent().putExtra("img", image.getPath())).setup().get();
        // The background arrives asynchronously, so this polls until it is set; rendering or
        // saving earlier would miss the photo.
        TestImages.waitFor(() -> activity.mContentRootView.getBackground() != null);
        return activity;
    }

    /** Taps "Add text" and answers the selection screen with green "Hi". */
    BubbleTextView addText(AddTextActivity activity) {
        activity.ivAddText.performClick();
        // Taking the request removes it from the shadow's queue, so later checks in a test see
        // only requests started after this one.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddTextSelectionActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(25, request.requestCode);
        // Delivering the result against the started intent routes it to the activity's result
        // handler with request 25 and RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("text", "Hi")
                .putExtra("color", GREEN).putExtra("font", "FFF_Tusj.ttf").putExtra("alignment", 0));
        // Runs posted main-thread work so the bubble is added and laid out before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The bubble is taken as the last child, which relies on each add appending exactly one
        // view to the content root.
        return (BubbleTextView) activity.mContentRootView.getChildAt(activity.mContentRootView.getChildCount() - 1);
    }

    /**
     * Draws at the current laid-out size, so the view must already have non-zero width and height
     * or createBitmap throws.
     */
    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many pixels have that colour, or, for colour 0, how many are not fully transparent. */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // Example: a pixel equal to GREEN counts for count(b, GREEN) and, with alpha 255,
                // also for count(b, 0); a fully transparent pixel counts for neither.
                n += color == 0 ? (Color.alpha(pixel) > 0 ? 1 : 0) : (pixel == color ? 1 : 0);
            }
        }
        return n;
    }

    @Test
    public void theSelectionScreenReturnsTextColourFontAndAlignment() {
        AddTextSelectionActivity activity = Robolectric.setupActivity(AddTextSelectionActivity.class);
        activity.etEdittext.setText("Hello");
        activity.lout_color.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 5 is the colour this test expects back as GREEN, so this index and the colour
        // list must stay in step.
        activity.grid.performItemClick(activity.grid.getChildAt(5), 5, 5);
        activity.lout_textstyle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 in the font grid is expected to come back as the font name asserted below.
        activity.grid.performItemClick(activity.grid.getChildAt(1), 1, 1);
        activity.lout_alignment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One alignment click gives view-start alignment, which is returned as alignment 1.
        assertEquals(View.TEXT_ALIGNMENT_VIEW_START, activity.etEdittext.getTextAlignment());
        activity.lout_apply.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("Hello", data.getStringExtra("text"));
        assertEquals(GREEN, data.getIntExtra("color", 0));
        assertEquals("FFF_Tusj.ttf", data.getStringExtra("font"));
        assertEquals(1, data.getIntExtra("alignment", -1));
    }

    @Test
    public void aReturnedSelectionAddsABubbleThatDrawsTheText() throws Exception {
        AddTextActivity activity = start();
        BubbleTextView bubble = addText(activity);
        assertEquals(1, activity.mContentRootView.getChildCount());
        // The bubble fills the content root, which matches the 240x160 image written by start.
        assertEquals(240, bubble.getWidth());
        assertEquals(160, bubble.getHeight());
        // Requiring more than 20 green pixels shows the text strokes were drawn in the returned
        // colour, not a few stray pixels.
        assertTrue(count(render(activity.mContentRootView), GREEN) > 20);
    }

    @Test
    public void aSizePickResizesTheCurrentBubble() throws Exception {
        AddTextActivity activity = start();
        BubbleTextView bubble = addText(activity);
        activity.ivTextSize.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int last = activity.grid.getChildCount() - 1;
        // Precondition: the last size in the grid is larger than the first, so the comparison
        // below can tell them apart.
        assertTrue(Constant.fontSize[last] > Constant.fontSize[0]);

        activity.grid.getChildAt(0).findViewById(R.id.lout_main).performClick();
        int small = count(render(bubble), 0);
        activity.grid.getChildAt(last).findViewById(R.id.lout_main).performClick();
        int large = count(render(bubble), 0);
        // The largest size must paint more than twice as many non-transparent pixels as the
        // smallest; the message prints both counts if it fails.
        assertTrue(small + " < " + large, small * 2 < large);
    }

    @Test
    public void applyWritesThePictureWithTheTextAndOpensTheMirrorScreen() throws Exception {
        final AddTextActivity activity = start();
        addText(activity);
        File taken = new File(image, "taken");
        // Replacing the file with a directory at the same path makes the activity's write fail, so
        // the first apply must show the error toast and start nothing.
        image.delete();
        taken.mkdirs();
        shadowOf(activity).clickMenuItem(R.id.iv_apply);
        TestImages.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unexpected error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Only the child is removed here; the second apply must still produce a PNG at image's
        // path.
        taken.delete();

        shadowOf(activity).clickMenuItem(R.id.iv_apply);
        // Saving finishes off the main thread, so this polls for the mirror screen's request
        // instead of checking at once.
        TestImages.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MirrorActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2, next.requestCode);
        assertEquals(image.getPath(), next.intent.getStringExtra("img"));
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(image)) {
            in.read(header);
        }
        // The first four bytes of the PNG signature show the file was written as PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, header);
        Bitmap saved = TestImages.read(image);
        // A corner pixel still blue shows the photo was kept under the text.
        assertEquals(Color.BLUE, saved.getPixel(2, 2));
        assertTrue(count(saved, GREEN) > 20);
        assertEquals("no delete icon in the saved picture", 0, count(saved, ICON));

        // OK from the mirror screen must finish this screen with OK as well.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void touchingTheDeleteIconRemovesTheBubble() throws Exception {
        AddTextActivity activity = start();
        BubbleTextView bubble = addText(activity);
        Bitmap drawn = render(bubble);
        // The box starts empty (min at the bitmap size, max at -1), so the first ICON pixel sets
        // all four bounds.
        int minX = drawn.getWidth(), maxX = -1, minY = drawn.getHeight(), maxY = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (drawn.getPixel(x, y) == ICON) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        // The box must be at least two pixels across in both directions, so a single matching
        // pixel does not count as the icon.
        assertTrue("the delete icon is drawn", maxX > minX && maxY > minY);
        // Centre of the icon box in content-root coordinates; for example minX 200 and maxX 219
        // give (200 + 219 + 1) / 2 = 210, plus the bubble's left edge.
        float x = bubble.getLeft() + (minX + maxX + 1) / 2f, y = bubble.getTop() + (minY + maxY + 1) / 2f;
        long now = SystemClock.uptimeMillis();
        activity.mContentRootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A single ACTION_DOWN on the icon is enough to remove the bubble from the content root.
        assertEquals(0, activity.mContentRootView.getChildCount());
    }
}
