/*
 * Shows a RecyclerView grid of colour swatches, each one a drawable resource id from data set as a
 * row's background. Tapping a row hands its position, not the resource id, to
 * DoodleActivity.changeBrush, so the activity must index the same palette order. The Activity
 * passed in must be a DoodleActivity, or the cast in the click handler fails.
 */
package man.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import man.noCrop.activity.DoodleActivity;
import man.nsoft.hair.R;

public class ColorPallateAdapter extends RecyclerView.Adapter<ColorPallateAdapter.ViewHolder> {
    LayoutInflater inflater;
    Activity ctx;
    Integer[] data;

    public ColorPallateAdapter(Activity ctx, Integer[] data) {
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false lets the item keep its layout
        // params while RecyclerView does the attaching.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.grid_item_pallate, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        try {

            // Errors here are only printed, so a bad resource id leaves the recycled row as it was
            // and also skips setting the click listener below.
            viewHolder.ivCircle.setBackgroundResource(data[position]);
            viewHolder.lout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DoodleActivity) ctx).changeBrush(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCircle;
        RelativeLayout lout_main;

        public ViewHolder(View view) {
            super(view);
            ivCircle = view.findViewById(R.id.ivCircle);
            lout_main = view.findViewById(R.id.lout_main);

        }

    }
}
