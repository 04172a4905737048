/*
 * Lets the user place text bubbles over an image and save the result. init loads the image named
 * by the "img" extra as the content root's background. The add-text button opens
 * AddTextSelectionActivity with request code 25, and its returned text, color, font and alignment
 * become a bubble through addText and addBubble. Bubbles are kept both as children of the content
 * root and in mViews, and mCurrentEditTextView tracks the one in edit mode. The done item renders
 * the root over the same file in SaveImageTask and opens MirrorActivity with request code 2, whose
 * RESULT_OK is passed back to this screen's caller.
 */
package man.noCrop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import man.Advertize.AdManager;
import man.Advertize.LoadAds;
import man.example.abner.stickerdemo.view.BubbleTextView;
import man.example.abner.stickerdemo.view.StickerView;
import man.noCrop.adapter.FontSizePickerAdapter;
import man.noCrop.utils.DividerItemDecoration;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;
import man.nsoft.hair.utils.FileUtils;

public class AddTextActivity extends AppCompatActivity
{
    RelativeLayout mContentRootView;
    ImageView ivAddText;
    ImageView ivTextSize;

    /**
     * Bubbles in stacking order, last being the top. addBubble and the delete callback keep it in
     * step with the content root's children, and its size decides whether SaveImageTask redraws
     * the image.
     */
    private ArrayList<View> mViews;
    Toolbar toolbar;
    RecyclerView grid;
    LinearLayoutManager mLayoutManager;
    /**
     * Pixel size of the loaded bitmap, 0 until Glide delivers it. Every new bubble is laid out at
     * this size, so a bubble added before the image arrives gets 0 by 0 layout params.
     */
    int width=0,height=0;
    AVLoadingIndicatorView img_save_loader;

    LoadAds loadAds;
    StickerView mCurrentView;
    /**
     * Bubble currently in edit mode. addBubble and setCurrentEdit replace it, and setFontSize
     * changes only this one.
     */
    private BubbleTextView mCurrentEditTextView;
    String imgPath;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtext);

        loadAds = new LoadAds(getApplicationContext());
        init();
        // nextInt(2) returns 0 or 1, so ads() runs on roughly half of the openings of this screen.
        if ((new Random().nextInt(2)) ==1)
        {
            ads();
        }

    }

    public void init()
    {
        imgPath=getIntent().getStringExtra("img");
        toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Text");
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        mContentRootView= findViewById(R.id.rl_content_root);
        ivAddText=findViewById(R.id.ivAddText);
        ivTextSize=findViewById(R.id.ivTextSize);
        img_save_loader=findViewById(R.id.img_save_loader);
        grid=findViewById(R.id.grid);
        mLayoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);
        grid.setLayoutManager(mLayoutManager);
        grid.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.HORIZONTAL));



        // Both Glide caches are skipped, so the file at imgPath is decoded fresh each time. This
        // keeps a file rewritten by SaveImageTask from being shown from a stale cached copy.
        Glide.with(this).load(imgPath)
        .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new SimpleTarget<Bitmap>()
        {
           @Override
           public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation)
           {
               width=bitmap.getWidth();
               height=bitmap.getHeight();
               BitmapDrawable bdrawable = new BitmapDrawable(getResources(),bitmap);
               // The bitmap is stretched as the root's background. width and height hold the
               // bitmap's own pixel size, not the view's size.
               mContentRootView.setBackground(bdrawable);
           }
       });

        mViews = new ArrayList<View>();
        clickEvent();

    }
    public void clickEvent()
    {
        ivAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Hides the font-size strip and takes the current bubble out of edit mode before
                // opening the picker. Request code 25 routes the picker's answer to addText in
                // onActivityResult.
                grid.setVisibility(View.GONE);
                setCurrentEditFalse(mCurrentEditTextView);
                Intent in=new Intent(AddTextActivity.this,AddTextSelectionActivity.class);
                startActivityForResult(in, 25);
            }
        });

        ivTextSize.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                grid.setVisibility(View.VISIBLE);
                // A new adapter over Constant.fontSize is built on every tap, so the strip always
                // starts from the full list.
                grid.setAdapter(new FontSizePickerAdapter(AddTextActivity.this,Constant.fontSize));

            }
        });
    }
    /**
     * Has no effect until at least one bubble has been added, because mCurrentEditTextView starts
     * as null.
     */
    public void setFontSize(int fontsize)
    {
        if(mCurrentEditTextView!=null)
        {
            mCurrentEditTextView.setFontSize(fontsize);
        }
    }

    private void addBubble(String text,int color,String fontfile,int alignment)
    {
            final BubbleTextView bubbleTextView = new BubbleTextView(this, -1,0);
            bubbleTextView.setImageResource(R.drawable.iv_text_background);
            // The new bubble is made current at once so text, color, font and alignment can be set
            // on it. setCurrentEdit at the end then finds this same bubble as the previous one,
            // turning its edit mode off and on again.
            mCurrentEditTextView = bubbleTextView;
            mCurrentEditTextView.setText(text);
            mCurrentEditTextView.setFontColor(color);
            mCurrentEditTextView.setFontFile(getApplicationContext(),fontfile);
            mCurrentEditTextView.setalignment(alignment);
            mCurrentEditTextView.setInEdit(true);
            bubbleTextView.setOperationListener(new BubbleTextView.OperationListener()
            {
                @Override
                public void onDeleteClick() {
                    // Removes the bubble from both mViews and the layout, so the two lists stay in
                    // step.
                    mViews.remove(bubbleTextView);
                    mContentRootView.removeView(bubbleTextView);
                }

                @Override
                public void onEdit(BubbleTextView bubbleTextView)
                {
                }
                @Override
                public void onClick(BubbleTextView bubbleTextView)
                {
                }
                @Override
                public void onTop(BubbleTextView bubbleTextView) {
                    // Moves the bubble to the end of mViews; if it is already last, nothing
                    // changes. Example: for [A,B,C], onTop(A) removes index 0 to get [B,C], then
                    // adds at index 2 to give [B,C,A]. Only the list order changes here, not the
                    // layout's child order.
                    int position = mViews.indexOf(bubbleTextView);
                    if (position == mViews.size() - 1) {
                        return;
                    }
                    BubbleTextView bubbleTextViewTemp = (BubbleTextView) mViews.remove(position);
                    mViews.add(mViews.size(), bubbleTextViewTemp);
                }
            });
            // Each bubble gets the image's pixel width and height as its layout size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            mContentRootView.addView(bubbleTextView, params);
            mViews.add(bubbleTextView);
            setCurrentEdit(bubbleTextView);
    }

    /**
     * Turns edit mode off on whatever was current and on for the given bubble, which then becomes
     * the target of setFontSize.
     */
    private void setCurrentEdit(BubbleTextView stickerView)
    {
        if (mCurrentView!=null)
        {
            mCurrentView.setInEdit(false);
        }
        if (mCurrentEditTextView!=null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentEditTextView = stickerView;
        mCurrentEditTextView.setInEdit(true);
    }
    /**
     * Like setCurrentEdit, but it turns nothing on and keeps the current reference; the parameter
     * is not read. It runs before opening the picker and before saving, so the root is captured
     * with no bubble in edit mode.
     */
    private void setCurrentEditFalse(BubbleTextView stickerView)
    {
        if (mCurrentView!=null)
        {
            mCurrentView.setInEdit(false);
        }
        if (mCurrentEditTextView!=null) {
            mCurrentEditTextView.setInEdit(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, so backing out of MirrorActivity returns to this screen. For
        // request 2, any data sends "iseffect" true upward, otherwise a plain RESULT_OK is sent,
        // and the screen finishes either way. For request 25, color and alignment default to 0
        // when absent.
        if (resultCode == RESULT_OK)
        {
            if (requestCode==2)
            {
                if(data!=null)
                {
                    Intent in1=new Intent();
                    in1.putExtra("iseffect",true);
                    setResult(RESULT_OK,in1);
                    finish();
                }
                else
                {
                    setResult(RESULT_OK);
                    finish();
                }

            }
            else if (requestCode==25)
            {
                if (data!=null)
                {
                    addText(data.getStringExtra("text"),data.getIntExtra("color",0),data.getStringExtra("font"),data.getIntExtra("alignment",0));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if(id==R.id.iv_apply)
        {
            setCurrentEditFalse(mCurrentEditTextView);
            // Edit mode is cleared first because onPreExecute draws the root exactly as it looks
            // at that moment.
            new SaveImageTask().execute();
            LoadAdsInterstitialRandom();
        }
        return true;
    }
    void LoadAdsInterstitialRandom()
    {
        new Random().nextInt(3);
    }
    /**
     * Draws the content root into a bitmap and writes it as a PNG over imgPath, then opens
     * MirrorActivity with that path. The loader is shown while this runs; a failed write shows
     * a toast and stays on this screen.
     */
    public class SaveImageTask extends AsyncTask<String, Integer, Bitmap>
    {
        Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            img_save_loader.show();
            // The views are drawn here, on the UI thread.
            if(mViews.size()>0) {
                RelativeLayout relativeLayout = findViewById(R.id.rl_content_root);
                // The bitmap is sized to the root view, not to the source image, so a 1080 by 1200
                // root yields a 1080 by 1200 PNG whatever the image's own pixel size.
                bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                relativeLayout.draw(canvas);
            }
        }

        protected Bitmap doInBackground(String... urls) {
            // With no bubbles, nothing is drawn or written, and MirrorActivity opens on the
            // unchanged file.
            if(mViews.size()>0) {
                File file = new File(imgPath);
                if (file.exists())
                {
                    file.delete();
                }
                try {
                    FileUtils.writePng(bitmap, file);
                } catch (Exception e) {
                    e.printStackTrace();
                    // cancel(false) makes AsyncTask call onCancelled instead of onPostExecute.
                    // That path hides the loader, shows the toast and skips opening
                    // MirrorActivity.
                    cancel(false);
                    return null;
                }
                // Tells the media system about the rewritten file. On API 19 and up it sends a
                // scan intent for the external storage root; below that it sends a media-mounted
                // broadcast. In both cases it then sends a scan of the file itself.
                MediaScannerConnection.scanFile(AddTextActivity.this, new String[]{
                        file.getPath()
                }, null, new MediaScannerConnection.OnScanCompletedListener()
                {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
                if (Build.VERSION.SDK_INT >= 19) {

                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);

                } else {
                    sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://"
                                    + Environment.getExternalStorageDirectory())));

                }
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                // Request code 2 sends MirrorActivity's answer to the first branch of
                // onActivityResult.
                Intent in = new Intent(AddTextActivity.this, MirrorActivity.class);
                in.putExtra("img", imgPath);
                startActivityForResult(in, 2);
            }
            else
            {
                Intent in = new Intent(AddTextActivity.this, MirrorActivity.class);
                in.putExtra("img", imgPath);
                startActivityForResult(in, 2);
            }

            // The result is always null, and the drawn image stays in the bitmap field.
            return null;
        }
        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs after both branches of doInBackground, so the loader is hidden whether or not
            // an image was written.
            img_save_loader.hide();
        }

        @Override
        protected void onCancelled(Bitmap result) {
            img_save_loader.hide();
            Toast.makeText(AddTextActivity.this, getString(R.string.toast_unexpected_error), Toast.LENGTH_SHORT).show();
        }


    }

    public void addText(String text,int color,String fontfile,int alignment)
    {
        addBubble(text,color,fontfile,alignment);
    }
    /**
     * Shows the shared interstitial if it has loaded; otherwise it asks AdManager to create one.
     * Any exception is caught and dropped, so ad problems do not interrupt onCreate.
     */
    public void ads() {
        AdManager.getInstance();
        InterstitialAd interstitialAd = AdManager.getAd();
        try {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {

                    interstitialAd.show();
                } else {
                    AdManager.createAd(this);
                }
            } else {
                AdManager.createAd(this);
            }
        } catch (Exception e) {
        }
    }

}
