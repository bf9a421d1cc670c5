/*
 * Holds the paging values start and count for a like list; offerId is kept only when length is 1
 * and otherwise stays null.
 */
package com.quaridor.offerbox.provider.model;

public class LikeListRequest {

    private String offerId;
    private int start;
    private int count;


    public LikeListRequest(int length, String offerId, int start, int count){
        switch (length){
            case 1:
                this.offerId = offerId;
                break;
        }

        this.start = start;
        this.count = count;
    }

}
