/*
 * Handles the edit and delete entries of a comment's popup menu by forwarding them to the activity
 * that owns the adapter, along with the row position and comment that this listener was built for.
 */
package com.quaridor.offerbox.ui.action;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Comment;

class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    final int position;
    final Comment comment;
    final CommentActivity.CommentAdapter adapter;

    CommentMenuListener(CommentActivity.CommentAdapter adapter, int position, Comment comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_edit:
                // The position is stored on the activity first, so it is already set when
                // editComment runs.
                adapter.activity.editPosition = position;
                adapter.activity.editComment(comment);
                break;
            case R.id.action_delete:
                adapter.activity.deleteComment(comment);
                break;
            // Returning false for any other item leaves it for other handlers.
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
