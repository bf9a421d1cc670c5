/*
 * Holds the server's total and average rating as read-only values.
 */
package com.quaridor.offerbox.provider.model;

/**
 * The totals the server returns after a rating is saved.
 */
public class RatingData {
    private int totalRating;
    private float averageRating;

    public int getTotalRating() {
        return totalRating;
    }

    public float getAverageRating() {
        return averageRating;
    }
}
