/*
 * Lists image effects as GPUImage previews of one picture, given as a path or URI string that
 * Glide loads afresh for every row with both caches skipped. Row 0 is the unfiltered original, and
 * row n previews the filter type filters[n] under the label names[n], so both lists must line up
 * and be at least as long as names. The static pos marks the chosen row for every instance. A tap
 * stores it, then either asks EffectActivity to restore the default image or hands a newly built
 * filter to the listener.
 */
package man.noCrop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import man.noCrop.activity.EffectActivity;
import man.noCrop.utils.GPUImageFilterTools;
import man.nsoft.hair.R;

public class EffectGridAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context ctx;
    List<String> names;
    String bitmap;
    List<GPUImageFilterTools.FilterType> filters;


    /**
     * Index of the selected row, shared by all adapters of this class; row 0 is selected at start.
     */
    public static int pos = 0;
    GPUImageFilterTools.OnGpuImageFilterChosenListener listener;
    private GPUImageFilter mFilter;

    public EffectGridAdapter(Context ctx, List<String> names, List<GPUImageFilterTools.FilterType> filters, String bitmap, GPUImageFilterTools.OnGpuImageFilterChosenListener listener) {
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ctx = ctx;
        this.names = names;
        this.bitmap = bitmap;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_item_effect, null);
            holder.ivimg = view.findViewById(R.id.ivimg);
            holder.ivSelected = view.findViewById(R.id.ivSelected);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.lout_main = view.findViewById(R.id.lout_main);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }
        // Any exception while binding is swallowed, and the view is returned as far as it got
        // bound.
        try {
            if (position == pos) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.GONE);
            }
            holder.tvName.setText(names.get(position));

            if (position == 0) {
                final ViewHolder Holder = holder;
                // Glide delivers the bitmap later through a callback, so the holder is copied into
                // a final local that the anonymous target can read.
                Glide.with(ctx).load(bitmap)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // A recycled row may still hold another row's filter.
                                Holder.ivimg.setFilter(new GPUImageFilter());
                                Holder.ivimg.setImage(resource);
                            }
                        });
            } else {
                final ViewHolder Holder = holder;

                Glide.with(ctx).load(bitmap)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                Holder.ivimg.setImage(resource);
                                if (mFilter == null
                                        || (filters.get(position) != null && !mFilter.getClass().equals(
                                        filters.get(position).getClass()))) {
                                    // A filter of this row's type is built through
                                    // GPUImageFilterTools, and requestRender redraws the preview
                                    // with it.
                                    Holder.ivimg.setFilter(GPUImageFilterTools.createFilterForType(ctx, filters
                                            .get(position)));
                                    Holder.ivimg.requestRender();
                                }
                            }
                        });


            }

            // The listener is rebound on each bind so that it always carries this row's position.
            holder.lout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recording pos before acting lets later binds draw the mark on the tapped
                    // row; the ctx given to the constructor must be an EffectActivity for row 0's
                    // tap.
                    pos = position;
                    if (position == 0)
                        ((EffectActivity) ctx).setDefaultImage();
                    else
                        listener.onGpuImageFilterChosenListener(GPUImageFilterTools.createFilterForType(ctx, filters.get(position)));
                }
            });
        } catch (Exception e) {

        }

        return view;
    }

    class ViewHolder {
        GPUImageView ivimg;
        ImageView ivSelected;
        TextView tvName;
        LinearLayout lout_main;
    }
}
