/*
 * Holds one offer as shown in the app: its texts, counters, timestamps, user-state flags, the
 * owning party, image lists and a list of addresses with contacts. Most members only get or set a
 * field; the derived members work out expiry by comparing endDate with the start of today through
 * DateHelper, then gate likes and comments on that result and on the block flags.
 * Offer$$Parcelable reads and writes the private fields by their names through reflection, so
 * renaming or retyping a field has to be matched there.
 */
package com.quaridor.offerbox.provider.model;

import android.util.Log;

import com.quaridor.offerbox.utils.DateHelper;

import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

public class Offer implements Serializable {

  /**
   * Java serialization compares this value when reading a stored Offer; changing it makes
   * previously serialized instances fail to load.
   */
  static final long serialVersionUID = 1;

  private String offerId;
  private String offerCode;
  private String title;
  private String description;
  private String address;
  private String zone;
  private String city;
  private String holiday;
  private String ownerId;
  private String companyImage;
  private String contactNumber;
  private String partyName;
  private String remarks;
  private String detailTitle;

  private String defaultImageAttachmentUrl;


  private BasicParty party;
  private String  attachmentUrl;
  private List<String> additionalImages;
  private int totalViews;
  private int totalReviews;
  private int totalShares;
  private float averageRating;
  private int totalComments;
  private boolean hasReviewed;

  private int offerGroup;

  private String  created_at;
  private String  updated_at;
  private long startDateMillis;
  private long endDateMillis;
  private String startDate;
  private String endDate;
  private String startTime;
  private String endTime;
  private boolean isLiked;
  /**
   * Starts true, so a freshly built Offer counts as viewed until setIsViewed changes it; a parcel
   * read replaces it with the stored value.
   */
  private boolean hasViewed = true;

  private int totalRatings;

  // Offer detail fields
  private String highlights;
  private String offerTimings;

  // details of a company with multiple contacts and addresses
  public List<AddressAndContacts> addressesAndContacts;


  private int totalRedeems;
  private int totalLikes;
  private boolean isRedeemed;
  private long redeemedTime;
  private long LikedTime;
  private long viewedTime;
  private boolean isLikeBlocked;
  private boolean isCommentBlocked;

  private long ratingTime;
  private int rating;

  public Offer() {
  }

  public String getOfferCode() {
    return offerCode;
  }

  public String getOfferId() {
    return offerId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getHoliday() {
    return holiday;
  }

  public String getCreated_at() {
    return  created_at;
  }
  public String getUpdated_at() {
    return  updated_at;
  }
  public String getStartDate() {
    return  startDate;
  }
  public String getStartTime() {
    return  startTime;
  }
  public String getEndTime() {
    return  endTime;
  }
  public String getEndDate() {
    return  endDate;
  }
  public void setTotalComments (int totalComments){
    this.totalComments = totalComments;
  }

  public void setTotalLikes(int totalLikes) {
    this.totalLikes = totalLikes;
  }
  public int getTotalComments(){
    return totalComments;
  }

  public int  getTotalRedeems() {
    return totalRedeems;
  }

  public int getTotalReviews() {
    return totalReviews;
  }

  public int  getTotalShares(){
    return totalShares;
  }

  public void setTotalShares(int totalShares) {
    this.totalShares = totalShares;
  }

  public int  getTotalLikes(){
    return totalLikes;
  }

  public String getZone() {
    return zone;
  }

  public String getCity() {
    return city;
  }

  public String getAttachmentUrl() {
    return attachmentUrl;
  }
  public List<String> getAdditionalImages() {
    return additionalImages;
  }

  public String getCompanyImage() {
    return companyImage;
  }

  public String getOwnerId() { return ownerId; }

  public int getTotalViews() {
    return totalViews;
  }

  public boolean isRedeemed() {
    return isRedeemed;
  }
  public boolean isHasReviewed() {
    return hasReviewed;
  }

  public boolean isLiked() {
    return isLiked;
  }

  public void setIsLiked(boolean isLiked) {
    this.isLiked = isLiked;
  }

  /**
   * Changes only this object's counter by one; the isLiked flag is set separately through
   * setIsLiked.
   */
  public void incrementLikes() {
    totalLikes++;
  }

  public void decrementLikes() {
    totalLikes--;
  }

  public boolean isViewed() {
    return hasViewed;
  }

  public void setIsViewed(boolean isViewed) {
    this.hasViewed = isViewed;
  }

  public String getPartyName() {
    return partyName;
  }

  public void setPartyName(String partyName) {
    this.partyName = partyName;
  }

  public String getAddress() {
    return address;
  }
  public void setTotalViews(int totalViews) {
    this.totalViews = totalViews;
  }
  public void setTotalRedeems(int totalRedeems) {
    this.totalRedeems = totalRedeems;
  }
  public String getDetailTitle() {
    return detailTitle;
  }
  public void setDetailTitle(String detailTitle) {
    this.detailTitle = detailTitle;
  }
  public String getContactNumber() {
    return contactNumber;
  }

  public long getViewedTime() {
    return viewedTime;
  }

  public void setViewedTime(long viewedTime) {
    this.viewedTime = viewedTime;
  }

  public long getLikedTime() {
    return LikedTime;
  }

  public long getRedeemedTime() {
    return redeemedTime;
  }

  public void setRedeemedTime(long redeemedTime) {
    this.redeemedTime = redeemedTime;
  }

  public void setRedeemed(boolean redeemed) {
    isRedeemed = redeemed;
  }

  public long getStartDateMillis(){ return startDateMillis; }

  public long getEndDateMillis(){
    return  endDateMillis;
  }

  /**
   * Adds one day, 24 * 3600 * 1000 = 86,400,000 ms, to endDateMillis; an end date stored as
   * midnight gives midnight of the next day, the end of the last valid day. The product fits in an
   * int before widening to long.
   */
  public long getEndTimeMillis(){ return  getEndDateMillis() + 24 * 3600 * 1000; }

  /**
   * Liking is allowed only when the offer is not like-blocked and has not expired.
   */
  public boolean isLikeEnabled(){
    return !isLikeBlocked && isActionsEnabled();
  }

  public boolean isCommentEnabled(){
    return !isCommentBlocked && isActionsEnabled();
  }

  /**
   * Builds the share text as title, a line with "@" and the party's name, a blank line, a call to
   * action and the store link. It calls party.getPartyName(), so party must be set or this throws
   * NullPointerException.
   */
  @SuppressWarnings("ConstantConditions")
  public String getShareDescription() {
    return getTitle() + "\n" + "@" + party.getPartyName() + "\n" + "\n" + "Click here to Get this Offer " + "\n" +"https://play.google.com/store/apps/details?id=com.example.offers";
  }

  /**
   * Same text as getShareDescription without the party line, so it does not depend on party.
   */
  public String getShareDescriptionForMarket() {
    return getTitle() + "\n" + "\n" + "Click here to Get this Offer " + "\n" +"https://play.google.com/store/apps/details?id=com.example.offers";
  }

  public boolean isActionsEnabled() {
    return !isExpired();
  }

  /**
   * Parses endDate and compares it with the start of today. The first try block only logs both
   * values. The offer counts as expired only when the end date lies strictly before today: ending
   * yesterday gives true, ending today gives false. When endDate cannot be parsed, the
   * ParseException is caught and printed and the method returns false, so the offer is treated as
   * active.
   */
  public boolean isExpired() {
    boolean expired=false;
    try {
      Log.d("ENDday---->",""+ DateHelper.parseDate(endDate));
      Log.d("Today---->",""+ DateHelper.startOfToday());
    } catch (ParseException e) {
      e.printStackTrace();
    }
    try {
      if (DateHelper.parseDate(endDate).before(DateHelper.startOfToday()) &&  !DateHelper.parseDate(endDate).equals(DateHelper.startOfToday())) {
        expired= true;
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return expired;
  }

  public List<AddressAndContacts> getAddressesAndContacts() {
    return addressesAndContacts;
  }

  @SuppressWarnings("NullableProblems")
  public void setAddressesAndContacts(List<AddressAndContacts> addressesAndContacts) {
    this.addressesAndContacts = addressesAndContacts;
  }

  /**
   * Serializable because the parcel wrapper writes each entry with writeSerializable; both
   * constructors are package-private, while the fields and setters are public.
   */
  public static class AddressAndContacts implements Serializable{

    AddressAndContacts(){

    }
    @SuppressWarnings("NullableProblems")
    AddressAndContacts(String addressTitle, String addressDescription, String addressContacts) {
      this.addressTitle = addressTitle;
      this.addressDescription = addressDescription;
      this.addressContacts = addressContacts;
    }

    public String addressTitle;
    public String addressDescription;
    public String addressContacts;

    public String getAddressTitle() {
      return addressTitle;
    }

    @SuppressWarnings("NullableProblems")
    public void setAddressTitle(String addressTitle) {
      this.addressTitle = addressTitle;
    }

    public String getAddressDescription() {
      return addressDescription;
    }

    @SuppressWarnings("NullableProblems")
    public void setAddressDescription(String addressDescription) {
      this.addressDescription = addressDescription;
    }

    public String getAddressContacts() {
      return addressContacts;
    }

    @SuppressWarnings("NullableProblems")
    public void setAddressContacts(String addressContacts) {
      this.addressContacts = addressContacts;
    }
  }

  public String getHighlights() {
    return highlights;
  }

  public void setHighlights(String highlights) {
    this.highlights = highlights;
  }

  public String getOfferTimings() {
    return offerTimings;
  }

  public void setOfferTimings(String offerTimings) {
    this.offerTimings = offerTimings;
  }

  public int getOfferGroup() {
    return offerGroup;
  }

  public float getAverageRating() {
    return averageRating;
  }

  public int getTotalRatings() {
    return totalRatings;
  }

  public void setOfferGroup(int offerGroup) {
    this.offerGroup = offerGroup;
  }

  public void setAverageRating(float averageRating) {
    this.averageRating = averageRating;
  }

  public void setTotalRatings(int totalRatings) {
    this.totalRatings = totalRatings;
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }
  public long getRatingTime() {
    return ratingTime;
  }

  public void setRatingTime(long ratingTime) {
    this.ratingTime = ratingTime;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }


  public String getDefaultImageAttachmentUrl() {
    return defaultImageAttachmentUrl;
  }

  public void setDefaultImageAttachmentUrl(String defaultImageAttachmentUrl) {
    this.defaultImageAttachmentUrl = defaultImageAttachmentUrl;
  }

  /**
   * Exposes the party field; the parcel wrapper reads and sets it by the name "party" rather than
   * through this getter and setBasicParty.
   */
  public BasicParty getBasicParty() {
    return party;
  }

  public void setBasicParty(BasicParty party) {
    this.party = party;
  }

}
