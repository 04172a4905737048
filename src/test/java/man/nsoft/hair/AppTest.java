/*
 * Drives the app under Robolectric. It launches the start screen, saves a picture of it, and
 * checks that its two buttons start the editor and about-us screens. It checks that the about-us
 * arrow closes that screen with RESULT_OK, and that the application's start counter and its stored
 * email and rating read back.
 */
package man.nsoft.hair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import man.noCrop.activity.AboutusActivity;
import man.noCrop.activity.NoCropActivity;
import man.nsoft.hair.activity.StartActivity;
import man.nsoft.hair.utils.Global;

/**
 * NATIVE graphics makes Canvas drawing produce real pixels, so the saved screenshot shows the
 * rendered layout rather than an empty image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /** Starts the app as the launcher does, writes target/start-screen.png, and follows both buttons. */
    @Test
    public void launcherOpensEditorAndAboutUs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("man.nsoft.hair");
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view is laid out with a non-zero size before createBitmap, which rejects a zero
        // width or height.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();

        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the working directory, and the stream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.btn_start).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the about-us click.
        assertEquals(NoCropActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_aboutus).performClick();
        assertEquals(AboutusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheNameWithTheVersionAndTheArrowCloses() {
        AboutusActivity activity = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        assertEquals("Man Style (V 1.0)", ((TextView) activity.findViewById(R.id.tvappname)).getText().toString());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is an ImageButton child, so clicking every ImageButton
        // reaches it without knowing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void eachStartCountsOnceAndPreferencesReadBack() {
        Global app = (Global) RuntimeEnvironment.getApplication();
        // Each Robolectric test gets a fresh application and fresh preferences. The values
        // expected here, 2 after the runner's own start and 3 after the explicit onCreate, mean
        // each call adds one.
        assertEquals(2, app.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", 0));
        app.onCreate();
        assertEquals(3, app.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", 0));

        Global.PUTEMAILS("someone@example.com");
        assertEquals("someone@example.com", Global.GETEMAILS());
        Global.putrate(4);
        assertTrue(Global.GETRATEUS());
        assertEquals(4, Global.getrate());
    }
}
