/*
 * A click listener tied to one ComplaintActivity image holder, created only through create. Each
 * click passes true to the holder, so the holder knows the cell already holds a picked image.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Opens the image options, with Remove, for the picked image in the clicked cell.
 */
final class ComplaintImageClickListener implements View.OnClickListener {
    private final ComplaintActivity.ImageViewHolder holder;
  
    private ComplaintImageClickListener(ComplaintActivity.ImageViewHolder holder) {
        this.holder = holder;
    }
  
    public static View.OnClickListener create(ComplaintActivity.ImageViewHolder holder) {
        return new ComplaintImageClickListener(holder);
    }
  
    @Override public void onClick(View view) {
        holder.showImageOptions(true);
    }
}
