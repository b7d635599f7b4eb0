/*
 * Fills the filter screen's strip with square thumbnails, one per drawable id, and forwards a tap
 * on a thumbnail to the activity's applyFilter with that thumbnail's position. The thumbnail order
 * must therefore match applyFilter's numbering, where the tests show position 0 restores the
 * original picture.
 */
package com.renlador.jcb.photoframe.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlador.jcb.photoframe.PhotoMedia_JCB_Filter_Activity;

/**
 * The filter screen's strip: one thumbnail per drawable id; a tap on position p applies filter p.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    PhotoMedia_JCB_Filter_Activity activity;
    int[] thumbnails;

    public FilterAdapter(PhotoMedia_JCB_Filter_Activity activity, int[] thumbnails) {
        this.activity = activity;
        this.thumbnails = thumbnails;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumbnail = new ImageView(activity);
        // The square's side is the parent's layout height, so the parent needs a fixed pixel
        // height; the MATCH_PARENT and WRAP_CONTENT constants are negative. With a height of 96
        // pixels the padding below is 6 pixels on each side.
        int size = parent.getLayoutParams().height;
        thumbnail.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        thumbnail.setPadding(size / 16, size / 16, size / 16, size / 16);
        return new ViewHolder(thumbnail);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(thumbnails[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time from the holder, not captured at bind time, so
                // the tapped thumbnail's current position is the filter applied.
                activity.applyFilter(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
