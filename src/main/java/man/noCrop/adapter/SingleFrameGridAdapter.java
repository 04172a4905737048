/*
 * Shows frame thumbnails, marks the row at the static pos, and on tap tells the hosting
 * FrameActivity to remove the frame for row 0 or apply the tapped frame otherwise. Each tap also
 * advances a static counter; when it reaches 5, the code tries to show the interstitial held by
 * AdManager, and starts a new load if none is ready. Both pos and AdsCounts are static, so the
 * selection and the count carry over between adapter instances for the life of the process.
 */
package man.noCrop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;

import man.Advertize.AdManager;
import man.Advertize.LoadAds;
import man.noCrop.activity.FrameActivity;
import man.nsoft.hair.R;

public class SingleFrameGridAdapter extends RecyclerView.Adapter<SingleFrameGridAdapter.ViewHolder> {

    Activity ctx;
    Integer[] data;
    /**
     * Selected row, shared by all instances; row 0 means no frame, matching the removeFrame branch
     * of the click handler.
     */
    public static int pos = 0;
    LoadAds loadAds;

    //Interestial Ads counter
    public static int AdsCounts = 0;


    public SingleFrameGridAdapter(Activity ctx, Integer[] data) {
        this.ctx = ctx;
        this.data = data;
        loadAds = new LoadAds(ctx);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_twoway, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (pos == position) {

            holder.ivSelected.setVisibility(View.VISIBLE);

        } else {

            holder.ivSelected.setVisibility(View.GONE);

        }

        Glide.with(ctx)
                .load(data[position])
                .centerCrop()
                .crossFade()
                .into(holder.ivimg);


        holder.lout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the frame call and the rebind, so the mark moves to this row when
                // every row rebinds.
                pos = position;

                if (pos == 0) {
                    ((FrameActivity) ctx).removeFrame();
                } else {
                    ((FrameActivity) ctx).setFrame(position);
                }


                SingleFrameGridAdapter.this.notifyDataSetChanged();


                System.out.println("=====>ADSCOUNT===>===>>>>" + AdsCounts);


                // On entry the count is 0 to 4, because the reset below fires at 5, so the
                // increment keeps it within 1 to 5.
                if (AdsCounts <= 5) {


                    AdsCounts = AdsCounts + 1;


                }


                // Worked count: taps give 1, 2, 3, 4, 5, and the fifth triggers and resets to 1;
                // the next taps give 2, 3, 4, 5. The first attempt therefore comes on the fifth
                // tap and each later one every fourth tap.
                if (AdsCounts >= 5) {

                    System.out.println("======>ADcounter===>====>>LoadAds");


                    AdsCounts = 1;
                    AdManager.getInstance();
                    InterstitialAd mInterstitialAd;


                    mInterstitialAd = AdManager.getAd();

                    try {


                        // A missing or still-loading ad means this trigger shows nothing; the
                        // counter is already reset, so the next chance comes four taps later.
                        if (mInterstitialAd != null) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();

                            } else {


                                // next time will be available
                                AdManager.createAd(ctx);


                            }



                        } else {


                            // next time will be available
                            AdManager.createAd(ctx);


                        }


                    } catch (Exception e) {
                    }


                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivimg;
        ImageView ivSelected;

        RelativeLayout lout_main;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivimg = itemView.findViewById(R.id.ivimg);
            this.ivSelected = itemView.findViewById(R.id.ivSelected);
            this.lout_main = itemView.findViewById(R.id.lout_main);

        }
    }
}
