/*
 * Shows hairstyle thumbnails from drawable resource ids, loaded by Glide with centre crop and a
 * cross-fade. Tapping a row first reports the view and adapter position to the optional
 * ItemCallClickLister. It then records that position in the static pos and rebinds every row, so
 * only the tapped one shows the selection mark.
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

import man.nsoft.hair.R;

public class HairAdeptor extends RecyclerView.Adapter<HairAdeptor.ViewHolder> {
    Activity ctx;
    Integer[] data;
    /**
     * The last clicked row; static, so it is shared by all instances.
     */
    public static int pos;
    private ItemCallClickLister clickListener;

    public HairAdeptor(Activity ctx, Integer[] data) {

        this.ctx = ctx;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adeptor_hairstyle, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Only the row at pos shows the mark.
        if (pos == position)
            viewHolder.ivSelected.setVisibility(View.VISIBLE);
        else
            viewHolder.ivSelected.setVisibility(View.GONE);

        Glide.with(ctx).load(data[position]).centerCrop().crossFade().into(viewHolder.ivimg);
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    /**
     * Kept as an inner, non-static class so that clicks can reach the adapter's listener and call
     * notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivimg, ivSelected;
        RelativeLayout lout_main;

        public ViewHolder(View view) {

            super(view);
            ivimg = view.findViewById(R.id.ivimg);
            ivSelected = view.findViewById(R.id.ivSelected);
            lout_main = view.findViewById(R.id.lout_main);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener runs before pos changes, so during the callback HairAdeptor.pos still
            // holds the earlier selection.
            if (clickListener != null) clickListener.onCallClick(view, getAdapterPosition());
            // getAdapterPosition gives -1 when the row has no current position, which leaves no
            // row marked after the refresh.
            pos = getAdapterPosition();
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ItemCallClickLister itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
