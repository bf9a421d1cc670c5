/*
 * Carries a comment edit: a type code, the comment's id and its new text; only the text has a
 * getter.
 */
package com.quaridor.offerbox.provider.model;

public class EditCommentRequest {
    private String commentId;
    private String comment;
    private int type;

    public EditCommentRequest(int type, String commentId, String comment) {
        this.type = type;
        this.commentId = commentId;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
