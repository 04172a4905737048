/*
 * Offers text sizes in a RecyclerView, with each row drawn in the same bundled font at the size it
 * stands for. Tapping a row passes that size value, not its position, to
 * AddTextActivity.setFontSize, so the Activity given must be an AddTextActivity.
 */
package man.noCrop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import man.noCrop.activity.AddTextActivity;
import man.nsoft.hair.R;

public class FontSizePickerAdapter extends RecyclerView.Adapter<FontSizePickerAdapter.ViewHolder> {
    LayoutInflater inflater;
    Activity ctx;
    int[] data;

    public FontSizePickerAdapter(Activity ctx, int[] data) {
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.grid_item_fontsize, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        try {

            // The same asset font is loaded again for every bound row; a failure here is printed
            // and leaves the row unstyled and without a click listener.
            Typeface face = Typeface.createFromAsset(ctx.getAssets(),
                    "textfonts/" + "FFF_Tusj.ttf");
            viewHolder.tvFont.setTypeface(face);
            // The single-argument setTextSize reads the value in scaled pixels, so an entry of 20
            // shows 20sp text.
            viewHolder.tvFont.setTextSize(data[position]);

            // data[position] is read at click time, and the array is held by reference, so changes
            // to it after binding change what is sent.
            viewHolder.lout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AddTextActivity) ctx).setFontSize(data[position]);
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
        TextView tvFont;
        LinearLayout lout_main;

        public ViewHolder(View view) {
            super(view);
            tvFont = view.findViewById(R.id.tvFont);
            lout_main = view.findViewById(R.id.lout_main);
        }

    }
}
