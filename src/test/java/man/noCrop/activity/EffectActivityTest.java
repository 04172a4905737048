/*
 * Checks the filter screen under Robolectric. start writes a red 40x30 JPEG, reports OpenGL ES 2.0
 * through the activity manager shadow before setup, and waits for the activity's decoded original
 * bitmap. One test clicks filter rows and compares the activity's chosen filter with the one the
 * GPUImage view holds. The other applies and expects the input path to be overwritten with a PNG
 * of the unfiltered image and the add-text screen to start on it, whose OK then finishes this
 * screen.
 */
package man.noCrop.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import man.nsoft.hair.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {
    File image;

    /** Opens the screen on a JPEG, on a device that reports OpenGL ES 2.0 as a phone does. */
    EffectActivity start() throws Exception {
        image = TestImages.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "effect.jpg"), 40, 30, Color.RED);
        ActivityController<EffectActivity> controller = Robolectric.buildActivity(EffectActivity.class, new Intent().putExtra("img", image.getPath()));
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        // controller.get() returns the activity before its lifecycle runs, so the configuration is
        // in place when onCreate checks it.
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        final EffectActivity activity = controller.setup().get();
        // The original bitmap is loaded asynchronously; filter rows and apply both need it.
        TestImages.waitFor(() -> activity.original != null);
        return activity;
    }

    @Test
    public void aChosenFilterReachesTheViewAndTheOriginalRowForgetsIt() throws Exception {
        EffectActivity activity = start();
        activity.grid.getChildAt(3).findViewById(R.id.lout_main).performClick();
        // Row 3 gives an RGB filter, and assertSame shows the same instance was passed to the
        // view.
        assertTrue(activity.mFilter instanceof GPUImageRGBFilter);
        assertSame(activity.mFilter, activity.gpuImageView.getFilter());

        activity.grid.getChildAt(0).findViewById(R.id.lout_main).performClick();
        assertNull(activity.mFilter);
        // Row 0 clears the choice, and the view falls back to the plain base filter class, not a
        // subclass.
        assertEquals(jp.co.cyberagent.android.gpuimage.GPUImageFilter.class, activity.gpuImageView.getFilter().getClass());
    }

    @Test
    public void applyWritesTheUnfilteredPngAndOpensTheTextScreen() throws Exception {
        final EffectActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.iv_apply);
        TestImages.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddTextActivity.class.getName(), next.getComponent().getClassName());
        // The path is unchanged even though it ends in .jpg; the header check below shows PNG
        // content.
        assertEquals(image.getPath(), next.getStringExtra("img"));
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(image)) {
            in.read(header);
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, header);
        Bitmap saved = TestImages.read(image);
        assertEquals(40, saved.getWidth());
        // The centre pixel keeps the source red, so no filter was applied to the saved image.
        assertEquals(Color.RED, saved.getPixel(20, 15));

        // OK from the text screen must finish this screen with OK.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
