/*
 * Shows a share screen for one image whose path arrives in the "img" intent extra. The path goes
 * to ShareGridAdapter, which fills a single horizontally scrolling row of share targets labelled
 * from the grid1 string array. Back finishes the screen with no result set, while Home sets
 * RESULT_OK first, so the calling activity can tell the two apart. A small native ad is loaded
 * into a frame once the layout is set.
 */
package man.noCrop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import man.noCrop.adapter.ShareGridAdapter;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;

public class ShareActivity extends AppCompatActivity {

    public FrameLayout frameLayout;
    FrameLayout frame_native;

    RecyclerView grid1;
    LinearLayoutManager mLayoutManager;
    ImageView ivBack, ivHome;
    TextView tvShareText;
    String imgPath;
    LinearLayout loutAd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share1);
        init();
        // This lookup needs setContentView to have run first. The ad goes into this frame, not
        // into the frameLayout field that init sets.
        frame_native = findViewById(R.id.frame);
        LoadNativeAd(frame_native);

    }

    public void init() {
        // getStringExtra returns null when the extra is absent, and the adapter then receives null
        // unchanged.
        imgPath = getIntent().getStringExtra("img");
        //---------------Native Ads Code---------------
        frameLayout = findViewById(R.id.nativeframe);
        tvShareText = findViewById(R.id.tvShareText);

        ivBack = findViewById(R.id.ivBack);
        ivHome = findViewById(R.id.ivHome);
        tvShareText.setText("Share from " + getResources().getString(R.string.app_name) + " to enjoy higher quality images.");

        grid1 = findViewById(R.id.grid1);
        String[] grid1lebel = getResources().getStringArray(R.array.grid1);
        // A horizontal orientation lays the share targets out in one sideways-scrolling row
        // instead of a vertical list.
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        grid1.setLayoutManager(mLayoutManager);
        grid1.setAdapter(new ShareGridAdapter(ShareActivity.this, Constant.grid1Images, grid1lebel, imgPath));


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller sees RESULT_OK only for Home. Back leaves the default
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });


    }

    public void LoadNativeAd(FrameLayout frame) {
        try {

            NativeExpressAdView mNativeExpressAdView = new NativeExpressAdView(getApplicationContext());

            mNativeExpressAdView.setAdUnitId(getString(R.string.man_native_small));
            // FULL_WIDTH makes the ad as wide as its container, and its height is 82 dp.
            mNativeExpressAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 82));

            frame.addView(mNativeExpressAdView);
            AdRequest request = new AdRequest.Builder().build();
            mNativeExpressAdView.loadAd(request);
        } catch (Exception e) {

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
