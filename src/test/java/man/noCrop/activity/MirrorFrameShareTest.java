/*
 * Covers three later steps of the editing flow, mirror, frame and share, each opened by start on
 * the same red 40x30 PNG in external storage. tap clicks an option row in a RecyclerView, and
 * apply clicks the apply menu item, waits until the next activity is started for request 2 on the
 * same path, and returns its intent. Because apply is expected to overwrite the input in place,
 * the tests decode the file again after each apply. The share test also registers an activity that
 * accepts image sends and clears FileProvider's static root cache before sharing.
 */
package man.noCrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorFrameShareTest {
    File image;

    <T extends Activity> T start(Class<T> type) throws Exception {
        // All three screens use this path, and the share test later reads it back through a
        // content Uri.
        image = TestImages.write(new File(Environment.getExternalStorageDirectory(), "step.png"), 40, 30, Color.RED);
        return Robolectric.buildActivity(type, new Intent().putExtra("img", image.getPath())).setup().get();
    }

    static void tap(RecyclerView grid, int row) {
        // getChildAt counts laid-out children, so row matches the adapter position only while the
        // list is unscrolled.
        grid.getChildAt(row).findViewById(R.id.lout_main).performClick();
    }

    /** Applies and returns the next step's intent, after checking it was started for request 2. */
    Intent apply(final StepActivity activity, Class<?> next) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.iv_apply);
        // Saving finishes off the main thread, so this polls for the started activity.
        TestImages.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals(next.getName(), started.intent.getComponent().getClassName());
        assertEquals(image.getPath(), started.intent.getStringExtra("img"));
        return started.intent;
    }

    MirrorActivity startMirror() throws Exception {
        final MirrorActivity activity = start(MirrorActivity.class);
        // The mirror modes work from the decoded original, so nothing is tapped before it exists.
        TestImages.waitFor(() -> activity.original != null);
        return activity;
    }

    @Test
    public void anUpDownModeDoublesTheHeightAndNoEffectKeepsTheOriginal() throws Exception {
        MirrorActivity activity = startMirror();
        // Row 2 stacks the image vertically: 30 becomes 60 in height, and (20, 45) falls in the
        // lower copy.
        tap(activity.grid, 2);
        apply(activity, FrameActivity.class);
        Bitmap saved = TestImages.read(image);
        assertEquals(40, saved.getWidth());
        assertEquals(60, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(20, 45));

        // Row 0 gives back 40x30 although the file now holds 40x60, so the output comes from the
        // kept original and not from the file written before.
        tap(activity.grid, 0);
        apply(activity, FrameActivity.class);
        saved = TestImages.read(image);
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
    }

    @Test
    public void aRightLeftModeDoublesTheWidthAndAFailedWriteStays() throws Exception {
        MirrorActivity activity = startMirror();
        File taken = new File(image, "taken");
        // A directory at the image path makes the write fail; the screen must show a toast and
        // start nothing.
        image.delete();
        taken.mkdirs();
        shadowOf(activity).clickMenuItem(R.id.iv_apply);
        TestImages.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        taken.delete();
        // Both the child and the emptied directory are removed so the next apply can write a file
        // at the path.
        image.delete();

        // Row 3 places copies side by side: width 40 becomes 80, and (60, 15) lies in the right
        // copy.
        tap(activity.grid, 3);
        apply(activity, FrameActivity.class);
        Bitmap saved = TestImages.read(image);
        assertEquals(80, saved.getWidth());
        assertEquals(30, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(60, 15));
    }

    @Test
    public void aFrameColoursTheBorderNoFrameRestoresThePhotoAndShareOkClosesTheScreen() throws Exception {
        final FrameActivity activity = start(FrameActivity.class);
        // The photo must be loaded and laid out before a frame is chosen.
        TestImages.waitFor(() -> activity.ivimg.getDrawable() != null && activity.ivimg.getWidth() > 0);
        tap(activity.grid, 1);
        apply(activity, ShareActivity.class);
        Bitmap saved = TestImages.read(image);
        // The expected border colour is read from the frame resource itself, and saved pixel (0,
        // 15) is the left edge at mid-height.
        int frameColour = BitmapFactory.decodeResource(activity.getResources(), Constant.singleImagesFrame[1]).getPixel(0, 64);
        assertEquals(frameColour, saved.getPixel(0, 15));
        // The centre keeps the photo's red, so the frame covers only the border.
        assertEquals(Color.RED, saved.getPixel(20, 15));

        tap(activity.grid, 0);
        Intent next = apply(activity, ShareActivity.class);
        saved = TestImages.read(image);
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        // Every pixel must be red again, so choosing no frame leaves no border behind.
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                assertEquals(Color.RED, saved.getPixel(x, y));
            }
        }

        // OK from the share screen must finish the frame screen with OK.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aShareIconSendsToItsAppOrOpensItsStorePageAndHomeFinishesOk() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        // This activity accepts image sends in the default category, so the share for row 0 finds
        // a handler in that package.
        pm.addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        pm.addIntentFilterForActivity(whatsapp, filter);
        ShareActivity activity = start(ShareActivity.class);
        // FileProvider keeps each authority's roots in a static cache; this test's storage differs.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private; clearing the map makes the provider rebuild its roots for this
        // test's storage.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();

        tap(activity.grid1, 0);
        // The share is wrapped in a chooser whose EXTRA_INTENT is the actual send.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("man.nsoft.hair.provider", stream.getAuthority());
        // The read grant lets the receiving app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Decoding through the content resolver shows the Uri resolves to the red image written by
        // start.
        assertEquals(Color.RED, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream)).getPixel(5, 5));

        tap(activity.grid1, 1);
        // Nothing is registered for row 1's package, so the screen opens its store page instead.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), store.getData());

        // Home finishes with OK, which lets earlier screens finish in turn.
        activity.ivHome.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        ShareActivity back = start(ShareActivity.class);
        // A fresh share screen closed by back finishes without starting anything.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
    }
}
