/*
 * Fills a palette of color swatches tied to a DrawingView: each bind paints the swatch and adds
 * the pallet ring when its color equals the view's current brush color. A tap writes that color
 * into the DrawingView, turns erase mode off and restores the last brush size, then rebinds all
 * rows so the ring follows the new color. The DrawingView holds the only selection state.
 */
package man.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import man.noCrop.utils.CircleView;
import man.nsoft.hair.R;
import man.wordpress.priyankvex.paintapp.DrawingView;

public class NormalColorPallateAdapter extends RecyclerView.Adapter<NormalColorPallateAdapter.ViewHolder> {

    Activity ctx;
    /**
     * Color ints, one per swatch; if two slots hold the same value, both get the ring when that
     * color is current.
     */
    int[] data;
    LayoutInflater inflater;
    /**
     * Shared with the drawing screen; its current color decides which swatch is ringed and taps
     * change it.
     */
    DrawingView image;


    public NormalColorPallateAdapter(Activity ctx, int[] data, DrawingView image) {
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.data = data;
        this.image=image;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.grid_item_normalpallate, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        try {
            // This is an exact int comparison, so a brush color that is not in the palette leaves
            // every swatch without the ring.
            if(image.getColor()==data[position])
            {
                holder.ivCircle.setBackgroundResource(R.drawable.pallet);
            }
            else
            {
                // Resource id 0 clears the background, which matters because a recycled holder may
                // still carry the ring from an earlier row.
                holder.ivCircle.setBackgroundResource(0);

            }
            holder.ivCircle.setCircleColor(data[position]);


            holder.lout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {



                    image.setColor(data[position]);
                    // Erase is switched off and the size reset to the last stored brush size, so
                    // picking a color after erasing draws with the pen again.
                    image.setErase(false, false);
                    image.setBrushSize(image.getLastBrushSize());

                    NormalColorPallateAdapter.this.notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            // A failure while binding is only logged; the row then keeps whatever state its
            // recycled view already had.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleView ivCircle;

        RelativeLayout lout_main;

        public ViewHolder(final View itemView) {
            super(itemView);
            this.ivCircle = itemView.findViewById(R.id.ivCircle);
            this.lout_main = itemView.findViewById(R.id.lout_main);
        }
    }
}
