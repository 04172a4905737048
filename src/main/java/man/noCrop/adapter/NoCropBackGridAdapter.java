/*
 * Shows drawable resource ids as Glide-loaded thumbnails and marks the row whose index equals the
 * stored background position. A tap stores the tapped index, asks the hosting NoCropActivity to
 * apply that background, and rebinds every row so the mark moves to the tapped row. The adapter
 * keeps no selection of its own; the stored value is the only selection state.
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

import man.noCrop.activity.NoCropActivity;
import man.noCrop.utils.Utils;
import man.nsoft.hair.R;
import man.nsoft.hair.utils.Constant;

/**
 * Grid of background images whose selected index is kept in user defaults under
 * Constant.BACKGROUND_POSITION, so the highlight survives restarts.
 */
public class NoCropBackGridAdapter extends RecyclerView.Adapter<NoCropBackGridAdapter.ViewHolder> {

    /**
     * Must be a NoCropActivity, because clicks cast it to one; any other Activity makes that cast
     * throw ClassCastException.
     */
    Activity ctx;
    /**
     * Drawable resource ids, one per row; its length is the item count and the stored index refers
     * into it.
     */
    Integer[] data;

    public NoCropBackGridAdapter(Activity ctx, Integer[] data){
        this.ctx = ctx;
        this.data = data;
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

        // The stored value is read again on every bind, so a value saved elsewhere shows on the
        // next rebind; if it matches no index, no row is marked.
        if(Utils.getIntegerFromUserDefaults(ctx,Constant.BACKGROUND_POSITION)==position){

            holder.ivSelected.setVisibility(View.VISIBLE);
        }
        else{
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

                // This is saved before the activity call and the rebind, because the rebind below
                // reads this stored value to decide which mark to show.
                Utils.saveIntegerToUserDefaults(ctx,Constant.BACKGROUND_POSITION,position);
                ((NoCropActivity)ctx).setBackground(position);
                // Every row is rebound rather than two single items, since the previously marked
                // row is not tracked and each row must recheck the stored index.
                NoCropBackGridAdapter.this.notifyDataSetChanged();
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
