/*
 * Holds the paging values start and count for a comment list; offerId is set only when length is 1
 * and otherwise stays null.
 */
package com.quaridor.offerbox.provider.model;

public class CommentListRequest {

    private String offerId;
    private int start;
    private int count;


    public CommentListRequest(int length, String offerId, int start, int count){
        switch (length){
            case 1:
                this.offerId = offerId;
                break;
        }

        this.start = start;
        this.count = count;
    }

}
