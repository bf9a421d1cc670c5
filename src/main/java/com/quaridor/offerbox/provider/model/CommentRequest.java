/*
 * Carries a comment's text and id for an offer; offerId is set only when length is 1 and stays
 * null for any other length.
 */
package com.quaridor.offerbox.provider.model;

public class CommentRequest {

    private String offerId;
    private String comment;
    private String commentId;


    public CommentRequest(int length, String offerId, String comment, String commentId){
        switch (length){
            case 1:
                this.offerId = offerId;
                break;
        }

        this.comment = comment;
        this.commentId = commentId;
    }

}
