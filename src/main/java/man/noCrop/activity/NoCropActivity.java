/*
 * Loads a saved image, named by the "img" intent extra, into a screen where the user places hair,
 * cap, mustache, glass and tattoo stickers over it. Each category button fills mlist and a new
 * HairAdeptor for one shared horizontal picker. A pick returns through onCallClick, which adds
 * overlays to the sticker views. The menu either renders the composed layout back to the same file
 * and opens EffectActivity or DoodleActivity, or takes a camera or gallery image through uCrop;
 * the crop is copied into Constant.SAVED_IMG_PATH under a new name and then reloaded. Static
 * fields such as mImagename, ColorEffect and AdLoadCounter keep their values across instances of
 * the activity.
 */
package man.noCrop.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.InterstitialAd;
import com.myandroid.views.MultiTouchListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import man.Advertize.AdManager;
import man.Advertize.LoadAds;
import man.noCrop.AddSticker.StickerImageView;
import man.noCrop.adapter.HairAdeptor;
import man.noCrop.adapter.ItemCallClickLister;
import man.noCrop.adapter.Mylist;
import man.noCrop.utils.DividerItemDecoration;
import man.nsoft.hair.R;
import man.nsoft.hair.activity.StartActivity;
import man.nsoft.hair.utils.Constant;
import man.nsoft.hair.utils.FileUtils;

public class NoCropActivity extends AppCompatActivity implements View.OnClickListener, ItemCallClickLister {


    String imagePath;

    /**
     * Set to the camera's temp.jpg before capture, and later to the file found for a camera or
     * gallery result; its Uri is what the cropper receives.
     */
    File imageFile;
    RecyclerView griBackground,rec_grid_hairs;
    ImageView ivBackground, ivimg;

    View img_stickers;
    ImageButton bt_select_hair, bt_select_cap, bt_select_mustache, bt_select_glass, bt_select_tattoo, bt_select_flip;

    private StickerView stickerView;


    /**
     * original keeps the bitmap that initImage shows, and m_bitmap1 keeps the downscaled camera
     * photo that onDestroy recycles.
     */
    Bitmap bm, m_bitmap1, original, blur;
    LinearLayoutManager mLayoutManager;
    RelativeLayout footermenus,mainroots;

    /**
     * Base name of the cropper's output in the cache directory. startCropActivity appends ".png",
     * so every crop writes to and overwrites the same cache file.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";

    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Request codes that onActivityResult checks. The effect and doodle screens are started with
     * code 2 instead.
     */
    protected static final int REQUEST_CAMERA = 111, SELECT_FILE = 222;

    LoadAds loadAds;
    /**
     * Counts sticker picks across all instances because it is static; onCallClick uses it to
     * decide when to show an interstitial.
     */
    public static int AdLoadCounter = 0;
    int currentalpha = 21;


    public static ArrayList<String> stickers1 = new ArrayList<>();



    /**
     * File name under Constant.SAVED_IMG_PATH that is loaded, overwritten by captureImage and
     * passed to the next screen. startCropActivity replaces it with a new timestamped name before
     * each crop.
     */
    public static String mImagename;

    AVLoadingIndicatorView img_save_loader;
    RelativeLayout Footers,img_loadviews;

    /**
     * Replaced on each category button press, so only the latest category's adapter receives
     * picker clicks.
     */
    HairAdeptor hairAdeptor;

    StickerImageView iv_sticker;
    /**
     * Parallel to the picker's items, so adapter position i resolves to the drawable resource id
     * mlist.get(i).getId(). onResume empties it, and only a category button press fills it again.
     */
    ArrayList<Mylist> mlist = new ArrayList<>();
    Toolbar toolbar;
    /**
     * When true, a picker click sets a tint on DrawableSticker instead of adding the chosen
     * drawable. The hair, mustache and glass buttons set it false; the cap and tattoo buttons
     * leave it unchanged.
     */
    public static boolean ColorEffect;


    int Emoji_size = 80, Emoji_Gap = 60;



    /**
     * Binds the layout views first, then loads the image and styles the toolbar (init), wires the
     * category buttons (Initviews), and shows or requests an interstitial.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nocrop2);
        mainroots= findViewById(R.id.rl_content_root);
         Footers = findViewById(R.id.mainfooter);
        img_loadviews = findViewById(R.id.img_loadviews);
        footermenus = findViewById(R.id.footermenu);

       loadAds = new LoadAds(getApplicationContext());
        iv_sticker = new StickerImageView(this);




        init();
        Initviews();
        ads();


    }

    /**
     * Shows AdManager's interstitial if it has finished loading. If there is no ad, or it is still
     * loading, asks AdManager to create one for this activity so a later call can show it. Any
     * exception is swallowed, so an ad failure never stops the editor.
     */
    public void ads() {
        AdManager.getInstance();
        InterstitialAd mInterstitialAd = AdManager.getAd();
        try {
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdManager.createAd(this);
                }
            } else {
                AdManager.createAd(this);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Reads the image name from the intent, styles the toolbar title, sets up the background
     * picker and loads the image into ivimg, which then responds to touch through
     * MultiTouchListener.
     */
    public void init() {


        mImagename = getIntent().getStringExtra("img");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        // Looks through the toolbar's children for the TextView that shows the title.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);

            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/DancingScript-Regular.otf");
                // The title view is found by matching its text against getTitle(), so this loop
                // must run before the title is replaced below. The font is loaded from assets
                // again for each TextView child it checks.
                if (tv.getText().equals(getTitle())) {
                    tv.setTypeface(myTypeface);
                    tv.setTextSize(22);
                    break;
                }
            }
        }
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));


        img_save_loader = findViewById(R.id.img_save_loader);
        ivBackground = findViewById(R.id.ivBackground);
        ivimg = findViewById(R.id.ivimg);

        griBackground = findViewById(R.id.griBackground);
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        griBackground.setLayoutManager(mLayoutManager);

        initImage();
        ivimg.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * All five category buttons share this activity as their click listener; onClick tells them
     * apart by comparing the view with each field.
     */
    void Initviews() {
        bt_select_hair = findViewById(R.id.btn_selection_hair);
        bt_select_cap = findViewById(R.id.btn_selection_colors);
        bt_select_mustache = findViewById(R.id.btn_selection_mustache);
        bt_select_glass = findViewById(R.id.btn_selection_glass);
        bt_select_tattoo = findViewById(R.id.btn_selection_eraser);

        stickerView = findViewById(R.id.sticker_view);


        bt_select_glass.setOnClickListener(this);
        bt_select_tattoo.setOnClickListener(this);
        bt_select_hair.setOnClickListener(this);
        bt_select_cap.setOnClickListener(this);
        bt_select_mustache.setOnClickListener(this);
        bt_select_tattoo.setOnClickListener(this);


    }

    /**
     * Reads the image at Constant.SAVED_IMG_PATH + mImagename with Glide's disk and memory caches
     * both off. A file written again under the same name is therefore read from disk rather than
     * from a stale cached bitmap.
     */
    public void initImage() {


        Glide.with(this)
                .load(Constant.SAVED_IMG_PATH + mImagename)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        ivimg.setImageBitmap(resource);
                        // The Glide callback arrives asynchronously, so ivimg and original are
                        // updated after initImage has already returned.
                        original = resource;
                    }
                });
        Glide.with(this)
                .load(Constant.SAVED_IMG_PATH + mImagename)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                    }
                });
        // Clears placed stickers so a freshly loaded image starts bare; any exception here is
        // ignored.
        try {
            stickerView.removeAllStickers();
        } catch (Exception e) {

        }

    }


    // Renders the edited image layout into a PNG file in the saved images folder.
    private File captureImage() {
        // The bitmap takes main_image's current laid-out size. That view must have been measured:
        // a zero width or height makes Bitmap.createBitmap throw.
        RelativeLayout save_layout = findViewById(R.id.main_image);
        Bitmap bitmap = Bitmap.createBitmap(save_layout.getWidth(), save_layout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        save_layout.draw(canvas);

        // mkdirs simply returns false when the folder already exists; its result is not checked.
        File picsavedirs = new File(Constant.SAVED_IMG_PATH);
        picsavedirs.mkdirs();

        // Writes over the file that was loaded, keeping mImagename, so the next screen reads the
        // composed image from the same path.
        File photo = new File(picsavedirs, mImagename);

        // A write failure is logged and null is returned.
        try {
            FileUtils.writePng(bitmap, photo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Asks the media scanner to index the new PNG; the completion callback does nothing.
        MediaScannerConnection.scanFile(this, new String[]{photo.getPath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
        return photo;
    }


    /**
     * Every branch does the same steps for one category array. It builds a HairAdeptor over the
     * array and refills mlist with the same ids in the same order so positions line up. It then
     * shows the picker panel with a fresh horizontal layout manager, registers this activity for
     * item clicks, and turns sticker borders and icons on. For example, pressing hair and then
     * mustache clears the hair ids and leaves only Constant.Mustache ids in mlist.
     */
    @Override
    public void onClick(View v) {

        if (v == bt_select_hair) {
            ColorEffect = false;
            hairAdeptor = new HairAdeptor(this, Constant.HairStyle);
            mlist.clear();
            for (int i = 0; i < Constant.HairStyle.length; i++) {

                Mylist mylist = new Mylist();
                mylist.setId(Constant.HairStyle[i]);
                mlist.add(mylist);

            }
            rec_grid_hairs = findViewById(R.id.rec_grid_hair);
            img_loadviews.setVisibility(View.VISIBLE);
            rec_grid_hairs.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            // The count check stops repeated button presses from stacking one more divider each
            // time on the shared RecyclerView.
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(hairAdeptor);
            hairAdeptor.setClickListener(this);

            stickerView.showBorder = true;
            stickerView.showIcons = true;

        } else if (v == bt_select_mustache) {
            ColorEffect = false;
            hairAdeptor = new HairAdeptor(this, Constant.Mustache);
            mlist.clear();
            for (int i = 0; i < Constant.Mustache.length; i++) {

                Mylist mylist = new Mylist();
                mylist.setId(Constant.Mustache[i]);
                mlist.add(mylist);

            }
            rec_grid_hairs = findViewById(R.id.rec_grid_hair);
            rec_grid_hairs.setVisibility(View.VISIBLE);
            img_loadviews.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(hairAdeptor);
            hairAdeptor.setClickListener(this);

            stickerView.showBorder = true;
            stickerView.showIcons = true;

        } else if (v == bt_select_glass) {
            ColorEffect = false;
            hairAdeptor = new HairAdeptor(this, Constant.Glass);
            mlist.clear();
            for (int i = 0; i < Constant.Glass.length; i++) {

                Mylist mylist = new Mylist();
                mylist.setId(Constant.Glass[i]);
                mlist.add(mylist);

            }
            rec_grid_hairs = findViewById(R.id.rec_grid_hair);
            rec_grid_hairs.setVisibility(View.VISIBLE);
            img_loadviews.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(hairAdeptor);
            // Only the glass branch sets this, but the flag then stays set on the shared
            // RecyclerView for later categories.
            rec_grid_hairs.setHasFixedSize(true);
            hairAdeptor.setClickListener(this);
            stickerView.showBorder = true;
            stickerView.showIcons = true;

        } else if (v == bt_select_cap) {

            hairAdeptor = new HairAdeptor(this, Constant.Cap);
            mlist.clear();
            for (int i = 0; i < Constant.Cap.length; i++) {

                Mylist mylist = new Mylist();
                mylist.setId(Constant.Cap[i]);
                mlist.add(mylist);
            }
            rec_grid_hairs = findViewById(R.id.rec_grid_hair);
            img_loadviews.setVisibility(View.VISIBLE);
            rec_grid_hairs.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(hairAdeptor);
            hairAdeptor.setClickListener(this);

            stickerView.showBorder = true;
            stickerView.showIcons = true;

        } else if (v == bt_select_tattoo) {

            hairAdeptor = new HairAdeptor(this, Constant.Tatoo);
            mlist.clear();
            for (int i = 0; i < Constant.Tatoo.length; i++) {

                Mylist mylist = new Mylist();
                mylist.setId(Constant.Tatoo[i]);
                mlist.add(mylist);

            }
            rec_grid_hairs = findViewById(R.id.rec_grid_hair);
            img_loadviews.setVisibility(View.VISIBLE);
            rec_grid_hairs.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            rec_grid_hairs.setLayoutManager(mLayoutManager);
            if (rec_grid_hairs.getItemDecorationCount() == 0)
                rec_grid_hairs.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
            rec_grid_hairs.setAdapter(hairAdeptor);
            hairAdeptor.setClickListener(this);
            stickerView.showBorder = true;
            stickerView.showIcons = true;


        }
    }

    /**
     * Handles a pick from the picker at the given adapter position, in one of two modes chosen by
     * ColorEffect. After either mode it updates the ad counter.
     */
    @Override
    public void onCallClick(View view, int position) {
        System.out.println("======>>>>CallCloickk=======>>>");
        if (ColorEffect) {

            // These DrawableSticker fields are static, so the tint flag and colour apply at class
            // level rather than to a single sticker.
            DrawableSticker.ColorBoolean = true;
            stickerView.showIcons = false;
            stickerView.showBorder = false;
            System.out.println("=====>>SELECTIONCOLOR====>>>>" + position);
            // Positions 0 to 10 each choose one colour string. Any other position keeps whatever
            // colour string was set before.
            if (position == 0) {


                DrawableSticker.colorseffects = "#00607D8B";

            } else if (position == 1) {

                DrawableSticker.colorseffects = "#2376FF4A";
            } else if (position == 2) {
                DrawableSticker.colorseffects = "#3894FFFF";
            } else if (position == 3) {
                DrawableSticker.colorseffects = "#3A98B2FF";

            } else if (position == 4) {
                DrawableSticker.colorseffects = "#33FFFF3F";

            } else if (position == 5) {
                DrawableSticker.colorseffects = "#3FFFB678";

            } else if (position == 6) {
                DrawableSticker.colorseffects = "#2AFF6CFF";

            } else if (position == 7) {
                DrawableSticker.colorseffects = "#33FF6CD9";

            } else if (position == 8) {
                DrawableSticker.colorseffects = "#2F63FFFF";

            } else if (position == 9) {
                DrawableSticker.colorseffects = "#35FFD06C";

            } else if (position == 10) {

                DrawableSticker.colorseffects = "#28FF6C6B";
            }

            // In colour mode the added sticker is always R.drawable.hair, whichever position was
            // picked.
            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.hair);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else {

            // In sticker mode one pick adds two overlays: a StickerImageView in the stickerview
            // frame and a DrawableSticker in the StickerView through loadSticker.
            DrawableSticker.ColorBoolean = false;
            FrameLayout main_frames = findViewById(R.id.stickerview);
            StickerImageView dev_iw = new StickerImageView(NoCropActivity.this);
            Drawable drawablesticker = getResources().getDrawable(mlist.get(position).getId());
            dev_iw.setImageDrawable(drawablesticker);

            main_frames.addView(dev_iw);

            loadSticker(position);
            stickerView.showBorder = true;
            stickerView.showIcons = true;
        }

        // Show an interstitial ad after every few sticker picks.
        if (AdLoadCounter <= 7) {
            // Worked trace from 0: picks raise the counter to 1, 2 and so on up to 7. The seventh
            // pick reaches 7, calls ads() and resets the counter to 1, so after that every sixth
            // pick triggers an ad.
            AdLoadCounter = AdLoadCounter + 1;
        }
        if (AdLoadCounter >= 7) {

            System.out.println("======>ADcounter===>====>>LoadAds");

            AdLoadCounter = 1;
            ads();

        }

    }

    /**
     * Resolves the picked position through mlist to a drawable id and adds it as a
     * DrawableSticker. The position must be inside mlist, and mlist is empty after onResume until
     * a category button is pressed.
     */
    private void loadSticker(int position) {


        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), mlist.get(position).getId());
        stickerView.addSticker(new DrawableSticker(drawable));
        System.out.println("=================>GetCureentSticker===>" + stickerView.getCurrentSticker());

    }


    /**
     * Opens StartActivity without calling super, so the back press does not finish this activity
     * and it stays on the back stack.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), StartActivity.class));
    }


    @Override
    protected void onDestroy() {

        // Recycling frees the downscaled camera bitmap's memory. Nulling the field stops later
        // code from using a recycled bitmap. System.gc() afterwards is only a hint to the runtime.
        try {
            if (m_bitmap1 != null) {
                m_bitmap1.recycle();
                m_bitmap1 = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        super.onDestroy();
    }


    /**
     * Collects each permission that is not yet granted into permissionsList. permissionsNeeded
     * records a label for those where addPermission returned false.
     */
    @TargetApi(23)
    private void Get_CameraAndStorage_Permission() {

        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();

        if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read Storage");

        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write Storage");


        if (!addPermission(permissionsList, Manifest.permission.CAMERA))
            permissionsNeeded.add("Camera");


        // Whether or not any labels were recorded, every permission still ungranted is requested
        // in one call with REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS. Nothing is requested when all
        // three are already granted.
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            }


            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

            return;
        }


    }

    /**
     * Adds the permission to the list whenever it is not granted. Returns false only when it is
     * not granted and no rationale should be shown. Example: camera denied while the system still
     * wants a rationale shown, so it is added and the method returns true.
     */
    @TargetApi(23)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pip, menu);
        return true;
    }

    /**
     * Every branch returns true, so each menu id handled here is treated as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sticker borders and icons are turned off, then the task captures the current layout
        // and opens EffectActivity.
        if (id == R.id.menu_next) {


            // Hiding the footer and the sticker borders and icons before capture keeps them out of
            // the rendered PNG; onResume shows the footer again.
            Footers.setVisibility(View.GONE);
            stickerView.showBorder = false;
            stickerView.showIcons = false;
            new SaveForEffectTask().execute();


        } else if (id == R.id.menu_doodle) {

            Footers.setVisibility(View.GONE);
            stickerView.showBorder = false;
            stickerView.showIcons = false;
            new SaveForDoodleTask().execute();

        } else if (id == R.id.iv_camera) {


            // Without the camera permission this only asks for permissions; the user must tap the
            // menu item again once it is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                Get_CameraAndStorage_Permission();
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes its photo to temp.jpg in the external storage root;
                // onActivityResult later looks for that same name.
                imageFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                Uri photoUri;
                if (Build.VERSION.SDK_INT < 24) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                } else {
                    photoUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", imageFile);
                    System.out.println("====>PHOTOURI==>" + photoUri);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                }
                // Lets the camera app access the content Uri passed in EXTRA_OUTPUT.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Ensure that there's a camera activity to handle the intent
                if (intent.resolveActivity(getPackageManager()) != null) {
                    System.out.println("====>PHOTOURI==>");

                    // Started only when some activity can handle the capture intent; otherwise the
                    // tap does nothing.
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        } else if (id == R.id.iv_gallery) {

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);

        }
        return true;
    }

    /**
     * Shows the footer again after a save hid it, and closes the picker panel. Emptying mlist
     * means a category has to be chosen again before a pick resolves.
     */
    @Override
    public void onResume() {
        super.onResume();
        Footers.setVisibility(View.VISIBLE);
        footermenus.setVisibility(View.VISIBLE);
        img_loadviews.setVisibility(View.GONE);
        mlist.clear();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Success results are sent by request code. A crop error is checked separately below
        // because it does not come back as RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CAMERA) {


                // Finds temp.jpg by listing the external storage root and matching its name. If
                // there is no match, imageFile is left as the root directory itself.
                imageFile = new File(Environment.getExternalStorageDirectory().toString());
                Log.e("path", imageFile.getAbsolutePath() + "");
                int rotate = 0;
                for (File temp : imageFile.listFiles()) {

                    if (temp.getName().equals("temp.jpg")) {
                        imageFile = temp;
                        break;
                    }
                }
                // Turns the EXIF orientation tag into degrees: 90, 180 or 270. Any other value, or
                // a read failure, leaves rotate at 0.
                try {
                    ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                        case ExifInterface.ORIENTATION_UNDEFINED:
                            rotate = 0;
                            break;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {

                    m_bitmap1 = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                    // Scales the decoded photo to 500 pixels wide and keeps its aspect ratio.
                    // Example: 4000x3000 gives scale 500/4000 = 0.125 and height 375, so the
                    // result is 500x375.
                    double y = m_bitmap1.getHeight();
                    double x = m_bitmap1.getWidth();
                    int width = 500;
                    double scale = width / x;
                    double height = y * scale;
                    m_bitmap1 = Bitmap.createScaledBitmap(m_bitmap1, width, (int) height,
                            true);
                    Matrix matrix = new Matrix();

                    matrix.postRotate(rotate);

                    // The cropper receives the original temp.jpg Uri, not the scaled bitmap.
                    startCropActivity(Uri.fromFile(imageFile));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == SELECT_FILE) {
                Uri selectedImageUri = data.getData();

                try {
                    imageFile = FileUtils.getFile(this, selectedImageUri);

                    // The crop starts only from onResourceReady, so it starts only once Glide has
                    // decoded the file at up to 500x500.
                    Glide.with(this).load(imageFile).asBitmap().into(new SimpleTarget<Bitmap>(500, 500) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {



                            startCropActivity(Uri.fromFile(imageFile));

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else if (requestCode == 2) {

                // When the effect or doodle screen returns RESULT_OK without data, this activity
                // also reports RESULT_OK and finishes.
                if (data == null) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Shows uCrop's error message when it provides one, and a generic message otherwise.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(NoCropActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(NoCropActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives mImagename a new timestamped name before cropping; for example, millis 123456 gives
     * "image123456.png". copyFileToDownloads later saves the crop under that name. The crop itself
     * always goes to the shared cache file.
     */
    private void startCropActivity(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        mImagename = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        destinationFileName += ".png";

        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .start(NoCropActivity.this);
    }

    /**
     * A crop result without an output Uri only shows a toast and leaves the current image
     * unchanged.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            saveCroppedImage(resultUri);
        } else {
            Toast.makeText(NoCropActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveCroppedImage(Uri resultUri) {

        // Only file: Uris are accepted, because the copy reads the Uri's path straight from the
        // file system.
        if (resultUri != null && resultUri.getScheme().equals("file")) {
            try {
                copyFileToDownloads(resultUri);
            } catch (Exception e) {
                Toast.makeText(NoCropActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(NoCropActivity.this, getString(R.string.toast_unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the cropped cache file to Constant.SAVED_IMG_PATH/mImagename, replacing any file of
     * that name. It then triggers media scans and reloads the editor from the new file.
     */
    private void copyFileToDownloads(Uri croppedFileUri) throws Exception {
        File downloadedFile = new File(Constant.SAVED_IMG_PATH, mImagename);
        // Creates the target folder when missing, so the FileOutputStream below can be opened.
        downloadedFile.getParentFile().mkdirs();
        if (downloadedFile.exists())
            downloadedFile.delete();

        FileInputStream inputStream = new FileInputStream(new File(croppedFileUri.getPath()));
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(downloadedFile);
            FileChannel src = inputStream.getChannel();
            FileChannel dst = outputStream.getChannel();
            // Transfers the whole source size in one channel-to-channel call. The finally block
            // closes both streams even when the copy throws.
            src.transferTo(0, src.size(), dst);
        } finally {
            inputStream.close();
            if (outputStream != null) outputStream.close();
        }

        // API 19 and later use ACTION_MEDIA_SCANNER_SCAN_FILE on the storage root, and older
        // versions use ACTION_MEDIA_MOUNTED. The copied file is scanned on its own afterwards
        // either way.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
            intent.setData(contentUri);
            sendBroadcast(intent);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(downloadedFile))
        );

        // The image is reloaded only after the copy, so initImage reads the finished file under
        // the new mImagename.
        initImage();
    }

    /**
     * Shows the loader, renders the layout to mImagename's file, then opens EffectActivity with
     * the file's full path as the "img" extra.
     */
    public class SaveForEffectTask extends AsyncTask<String, Integer, Bitmap> {


        /**
         * Holds the file written by captureImage; null means the capture failed.
         */
        File photo;

        @Override
        protected void onPreExecute() {
            img_save_loader.show();
            // The views are drawn here, on the UI thread.
            photo = captureImage();

        }

        /**
         * Does no work off the UI thread; all the work is in onPreExecute and onPostExecute.
         */
        @Override
        protected Bitmap doInBackground(String... params) {

            return null;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            img_save_loader.hide();
            // A failed capture shows a generic error toast and leaves the user on this screen.
            if (photo == null) {
                Toast.makeText(NoCropActivity.this, getString(R.string.toast_unexpected_error), Toast.LENGTH_SHORT).show();
                return;
            }


            Intent i = new Intent(NoCropActivity.this, EffectActivity.class);
            i.putExtra("img", Constant.SAVED_IMG_PATH + mImagename);
            // Request code 2 lets onActivityResult finish this activity when EffectActivity
            // returns RESULT_OK without data.
            startActivityForResult(i, 2);


        }
    }

    /**
     * This is the same as SaveForEffectTask, except it opens DoodleActivity.
     */
    public class SaveForDoodleTask extends AsyncTask<String, Integer, Bitmap> {


        /**
         * Holds the rendered file from captureImage, or null when writing it failed.
         */
        File photo;

        @Override
        protected void onPreExecute() {
            img_save_loader.show();
            // The views are drawn here, on the UI thread.
            photo = captureImage();

        }

        @Override
        protected Bitmap doInBackground(String... params) {

            return null;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            img_save_loader.hide();
            if (photo == null) {
                Toast.makeText(NoCropActivity.this, getString(R.string.toast_unexpected_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // DoodleActivity gets the same full path and request code 2, so its result is handled
            // the same way as the effect screen's.
            Intent i = new Intent(NoCropActivity.this, DoodleActivity.class);
            i.putExtra("img", Constant.SAVED_IMG_PATH + mImagename);
            startActivityForResult(i, 2);


        }
    }

    public void setBackground(int in) {
    }



}
