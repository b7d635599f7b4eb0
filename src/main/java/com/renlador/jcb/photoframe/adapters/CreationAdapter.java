/*
 * Binds a list of file names to full-width image rows, joining each name to folder and decoding
 * the file each time a row is bound. The adapter keeps the caller's list rather than a copy, so
 * the item count always follows that list's current size.
 */
package com.renlador.jcb.photoframe.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * My Creations' list: each saved picture, decoded from the folder by its file name.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder> {

    Context context;
    ArrayList<String> names;
    String folder;

    public CreationAdapter(Context context, ArrayList<String> names, String folder) {
        this.context = context;
        this.names = names;
        this.folder = folder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView picture = new ImageView(context);
        // With adjustViewBounds and a wrap-content height, each row spans the full width and keeps
        // the picture's aspect ratio.
        picture.setAdjustViewBounds(true);
        picture.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(picture);
    }

    /**
     * Decoding happens on every bind, including when a row scrolled away comes back; decodeFile
     * returns null for a missing or undecodable file, which leaves that row without an image.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(folder + "/" + names.get(position)));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
