/*
 * A click listener tied to one ComplaintActivity image holder, created only through create. Each
 * click forwards to the holder with false, the opposite flag to the one
 * ComplaintImageClickListener passes.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Opens the image options, without Remove, for the add cell.
 */
final class ComplaintAddImageListener implements View.OnClickListener {
    private final ComplaintActivity.ImageViewHolder holder;
  
    private ComplaintAddImageListener(ComplaintActivity.ImageViewHolder holder) {
        this.holder = holder;
    }
  
    public static View.OnClickListener create(ComplaintActivity.ImageViewHolder holder) {
        return new ComplaintAddImageListener(holder);
    }
  
    @Override public void onClick(View view) {
        holder.showImageOptions(false);
    }
}
