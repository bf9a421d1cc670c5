/*
 * A click listener tied to one AddOfferActivity image holder, created only through create. Each
 * click passes true to the holder, the opposite flag to the one AddImageClickListener passes for
 * the add cell.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Opens the image options, with Remove, for the picked image in the clicked cell.
 */
final class ImageItemClickListener implements View.OnClickListener {
    private final AddOfferActivity.ImageViewHolder holder;
  
    private ImageItemClickListener(AddOfferActivity.ImageViewHolder holder) {
        this.holder = holder;
    }
  
    public static View.OnClickListener create(AddOfferActivity.ImageViewHolder holder) {
        return new ImageItemClickListener(holder);
    }
  
    @Override public void onClick(View view) {
        holder.showImageOptions(true);
    }
}
