/*
 * Runs the mirror-style picker of MirrorActivity and holds the bitmap helpers that build mirrored
 * images. Each row's picture and label come from Constant.mirrorImages and Constant.mirrorText at
 * that position, while the row count is the size of data, so both arrays need at least that many
 * entries. A tap stores the static pos, tells the activity which style to apply and advances the
 * shared AdsCounts, which may show an interstitial from AdManager. The bitmap methods are
 * independent of the list and read ctx only for resources.
 */
package man.noCrop.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import man.Advertize.AdManager;
import man.Advertize.LoadAds;
import man.noCrop.activity.MirrorActivity;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;

public class MirrorGridAdapter extends RecyclerView.Adapter<MirrorGridAdapter.ViewHolder> {
    Activity ctx;
    ArrayList<Boolean> data;
    String imgpath;
    /**
     * Selected row, shared by every instance of the adapter and starting at the first style.
     */
    public static int pos = 0;
    LoadAds loadAds;
    /**
     * Taps counted toward the next interstitial; it is static, so the count carries across adapter
     * instances.
     */
    public static int AdsCounts = 0;


    public MirrorGridAdapter(Activity ctx, ArrayList<Boolean> data, String imgpath) {

        this.ctx = ctx;
        this.data = data;
        loadAds = new LoadAds(ctx);
        this.imgpath = imgpath;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_mirror, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        if (position == pos) viewHolder.ivSelected.setVisibility(View.VISIBLE);
        else viewHolder.ivSelected.setVisibility(View.GONE);


        viewHolder.iv.setBackgroundResource(Constant.mirrorImages[position]);
        viewHolder.tvName.setText(Constant.mirrorText[position]);
        viewHolder.lout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                ((MirrorActivity) ctx).setImage(position);

                System.out.println("=====>ADSCOUNT===>===>>>>" + AdsCounts);

                // Starting from 0, the first ad comes on the fifth tap. The count climbs 1 to 5,
                // and the fifth tap hits 5 and resets it to 1, so after that every fourth tap
                // reaches 5 again.
                if (AdsCounts <= 5) {
                    AdsCounts++;
                }

                if (AdsCounts >= 5) {
                    System.out.println("======>ADcounter===>====>>LoadAds");
                    AdsCounts = 1;
                    InterstitialAd mInterstitial = AdManager.getInstance().getAd();


                    // A loaded interstitial is shown; otherwise AdManager.createAd is asked to
                    // prepare one and that tap shows nothing, and any exception is ignored.
                    try {
                        if (mInterstitial != null) {
                            if (mInterstitial.isLoaded())
                                mInterstitial.show();
                            else
                                AdManager.createAd(ctx);
                        } else
                            AdManager.createAd(ctx);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv, ivSelected;
        LinearLayout lout_main;
        TextView tvName;


        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            ivSelected = view.findViewById(R.id.ivSelected);
            lout_main = view.findViewById(R.id.lout_main);
            tvName = view.findViewById(R.id.tvName);
        }
    }

    /**
     * Joins the image with a flipped copy: below it if stackBelow, doubling height, otherwise
     * beside it, doubling width. Direction 1 or 2 flips vertically, 3 or 4 horizontally, and any
     * other value copies it unflipped.
     */
    public Bitmap getReflectedImg(Bitmap originalImage, int direction, boolean stackBelow) {

        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        Log.e("original image height", height + "");
        Matrix matrix = new Matrix();
        if (direction == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == 2) {
            matrix.preScale(1.0f, -1.0f);
        } else if (direction == 3) {
            matrix.preScale(-1.0f, 1.0f);
        } else if (direction == 4) {
            matrix.preScale(-1.0f, 1.0f);
        }
        Bitmap reflectionImage = null;
        if (stackBelow) {
            // The matrix is applied while copying the full image, so the result keeps the original
            // size and only its orientation changes.
            reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, false);
        } else {
            reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, false);
        }
        Log.e("original reflaction", reflectionImage.getHeight() + "");
        Bitmap bitmapWithReflection = null;
        if (stackBelow) {
            // Example: a 600x800 image stacked below yields a 600x1600 bitmap with the flipped
            // copy starting at y=800, while side by side it yields 1200x800 with the copy starting
            // at x=600.
            bitmapWithReflection = Bitmap.createBitmap(width, (height + height), Bitmap.Config.ARGB_8888);
        } else {
            bitmapWithReflection = Bitmap.createBitmap((width + width), height, Bitmap.Config.ARGB_8888);
        }
        Log.e("original both height", bitmapWithReflection.getHeight() + "");
        Canvas canvas = new Canvas(bitmapWithReflection);

        // The original always goes at the top-left, so the copy fills the remaining half.
        canvas.drawBitmap(originalImage, 0, 0, null);

        Paint defaultPaint = new Paint();
        if (stackBelow) {
            canvas.drawRect(0, height, width, height, defaultPaint);
        } else {
            canvas.drawRect(width, 0, width, height, defaultPaint);
        }
        if (stackBelow) {
            canvas.drawBitmap(reflectionImage, 0, height, null);
        } else {
            canvas.drawBitmap(reflectionImage, width, 0, null);
        }
        Paint paint = new Paint();


        // Set the Transfer mode to be porter duff and destination in
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Draw a rectangle over the reflection using the xfermode paint
        if (stackBelow) {
            canvas.drawRect(0, height, width, bitmapWithReflection.getHeight(), paint);
        } else {
            canvas.drawRect(width, 0, bitmapWithReflection.getWidth(), height, paint);
        }
        Log.e("original both height", bitmapWithReflection.getHeight() + "");
        return bitmapWithReflection;
    }

    /**
     * Builds a blurred, rippled reflection under the image. The flipped copy is shrunk to one
     * eighth and enlarged back, which blurs it. It is then squeezed to three quarters of the
     * height and covered with the rip drawable before being drawn below the original.
     */
    public Bitmap Reflection(Bitmap originalImage) {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        // This will not scale but will flip on the Y axis
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);

        // Create a Bitmap with the flip matrix applied to it.
        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, false);

        // Integer division truncates, so an image under 8 pixels in either dimension gives a zero
        // size, which createScaledBitmap rejects with an exception.
        Bitmap rs = Bitmap.createScaledBitmap(reflectionImage, reflectionImage.getWidth() / 8, reflectionImage.getHeight() / 8, true);
        //Scaling to very little pixels and back. The scaled down bitmap will be blurred
        Bitmap er = Bitmap.createScaledBitmap(rs, rs.getWidth() * 8, rs.getHeight() * 8, true);
        // Example: from 600x800 the blurred copy is 600x800 and is squeezed to 600x600, leaving
        // the bottom 200 rows of the 600x1600 result transparent.
        Bitmap bitmapWithReflection = Bitmap.createScaledBitmap(er, width, height - height / 4, true);
        bitmapWithReflection = overlay(bitmapWithReflection);
        Bitmap btm = Bitmap.createBitmap(width, (height + height), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(btm);
        // Draw in the original image
        canvas.drawBitmap(originalImage, 0, 0, null);
        // Draw in the gap
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, height, width, height, defaultPaint);

        // Draw in the reflection
        canvas.drawBitmap(bitmapWithReflection, 0, height, null);
        Paint paint = new Paint();
        // Set the Transfer mode to be porter duff and destination in
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Draw a rectangle over the reflection using the xfermode paint
        canvas.drawRect(0, height, width, btm.getHeight(), paint);
        return btm;
    }

    /**
     * Returns a new bitmap the size of bmp1, with bmp1 drawn first and the rip drawable, stretched
     * to match, drawn over it. Where the drawable is opaque it hides the image, and where it is
     * transparent the image shows through.
     */
    private Bitmap overlay(Bitmap bmp1) {

        Bitmap bmOverlay = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.rip);
        bmOverlay = Bitmap.createScaledBitmap(bmOverlay, bmp1.getWidth(), bmp1.getHeight(), true);
        // The blank canvas takes the decoded drawable's pixel config.
        Bitmap bmOverlay1 = Bitmap.createBitmap(bmOverlay.getWidth(), bmOverlay.getHeight(), bmOverlay.getConfig());
        Canvas canvas = new Canvas(bmOverlay1);

        Matrix matrix = new Matrix();
        canvas.drawBitmap(bmp1, matrix, null);
        canvas.drawBitmap(bmOverlay, matrix, null);
        return bmOverlay1;
    }
}
