/*
 * Holds the offer id for a like or dislike, kept only when length is 1.
 */
package com.quaridor.offerbox.provider.model;

public class LikeDislikeRequest {

    private String offerId;
    public LikeDislikeRequest(int length, String offerId){
        switch (length){
            case 1:
                this.offerId = offerId;
                break;
        }
    }

}
