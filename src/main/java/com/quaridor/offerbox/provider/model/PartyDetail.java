/*
 * Carries the details of one party: identity strings, descriptive text, counters, and lists of
 * addresses, contacts, images and offers. It is Serializable so PartyDetailDatabase can store it
 * as a single blob and the parcel wrapper can write its nested items with writeSerializable.
 * Getters and setters expose the public list fields and private scalar fields, and their names
 * often differ from the field they touch. The nested classes are non-static inner classes, so each
 * instance holds a reference to an enclosing PartyDetail and must be created through one.
 */
package com.quaridor.offerbox.provider.model;

import java.io.Serializable;
import java.util.List;

public class PartyDetail implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable after compatible changes to the class;
	 * changing it makes earlier blobs fail to deserialize.
	 */
	private static final long serialVersionUID = 5476908383399839612L;
	private String partyId;
	private String name;
	private String partyLogo;
	private String logoUrl;
	private String aboutUs;
	private String partyTiming;
	/**
	 * These list fields are public so PartyDetail$$Parcelable can assign them directly, while it
	 * reaches the private fields by name through reflection.
	 */
	public List<Addaress> addresses;
	public List<Contact> contacts;
	private String area;
	public List<PartyImage> additionalPartyImages;
	public List<PartyImage> additionalPartyUrl;
	public List<BasicOffer> offers;
	
	private int totalViews;
	private int unseenCount;
	private String partyCode;
	private String remark;
	/**
	 * _id is private and has no accessor here, so outside this class it is reached only by
	 * reflection, as the parcel wrapper does.
	 */
	private String _id;

	/**
	 * PartyDetail$$Parcelable uses this no-argument constructor before filling every field.
	 */
	public PartyDetail() {
		super();
	}

	/**
	 * Leaves logoUrl, additionalPartyUrl, totalViews, partyCode, remark and _id at null or zero.
	 * partyImages goes to additionalPartyImages and unreadCount goes to unseenCount.
	 */
	public PartyDetail(String partyId, String partyName, String partyLogo,
			String aboutUs, String partyTiming, List<Addaress> addaresses,
			List<Contact> contacts, List<PartyImage> partyImages,
			List<BasicOffer> basicOffers, String area, int unreadCount) {
		super();
		this.partyId = partyId;
		this.name = partyName;
		this.partyLogo = partyLogo;
		this.aboutUs = aboutUs;
		this.partyTiming = partyTiming;
		this.addresses = addaresses;
		this.contacts = contacts;
		this.additionalPartyImages = partyImages;
		this.offers = basicOffers;
		this.area = area;
		this.unseenCount = unreadCount;
	}

	public String getPartyId() {
		return partyId;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	/**
	 * Backed by the field name, which the parcel wrapper reads by that string.
	 */
	public String getPartyName() {
		return name;
	}

	public void setPartyName(String partyName) {
		this.name = partyName;
	}

	public String getPartyLogo() {
		return partyLogo;
	}
	
	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	
	

	public void setPartyLogo(String partyLogo) {
		this.partyLogo = partyLogo;
	}

	public String getAboutUs() {
		return aboutUs;
	}

	public void setAboutUs(String aboutUs) {
		this.aboutUs = aboutUs;
	}

	

	public String getPartyTiming() {
		return partyTiming;
	}

	public void setPartyTiming(String partyTiming) {
		this.partyTiming = partyTiming;
	}

	public List<Addaress> getAddaresses() {
		return addresses;
	}

	public void setAddaresses(List<Addaress> addaresses) {
		this.addresses = addaresses;
	}

	public List<Contact> getContacts() {
		return contacts;
	}

	public void setContacts(List<Contact> contacts) {
		this.contacts = contacts;
	}

	/**
	 * Returns additionalPartyImages, not additionalPartyUrl, which has its own getter below.
	 */
	public List<PartyImage> getPartyImages() {
		return additionalPartyImages;
	}

	

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public int getUnseenCount() {
		return unseenCount;
	}

	public void setUnseenCount(int unseenCount) {
		this.unseenCount = unseenCount;
	}
	
	
	public String getPartyCode() {
		return partyCode;
	}

	public void setPartyCode(String partyCode) {
		this.partyCode = partyCode;
	}
	
	

	public void setPartyImages(List<PartyImage> additionalPartyImages) {
		this.additionalPartyImages = additionalPartyImages;
	}

	public List<PartyImage> getAdditionalPartyUrl() {
		return additionalPartyUrl;
	}

	public void setAdditionalPartyUrl(List<PartyImage> additionalPartyUrl) {
		this.additionalPartyUrl = additionalPartyUrl;
	}
	
	

	/**
	 * The list holds BasicOffer, a separate class from the nested BasicOffers below.
	 */
	public List<BasicOffer> getBasicOffers() {
		return offers;
	}

	public void setBasicOffers(List<BasicOffer> offers) {
		this.offers = offers;
	}

	public int getTotalViews() {
		return totalViews;
	}

	public void setTotalViews(int totalViews) {
		this.totalViews = totalViews;
	}

	/**
	 * Backed by the singular field remark.
	 */
	public String getRemarks() {
		return remark;
	}

	public void setRemarks(String remarks) {
		this.remark = remarks;
	}

	/**
	 * Summary of one offer. validDays is a String while endDay is a long.
	 */
	public class BasicOffers implements Serializable {

		public static final int IS_ADVERTISE = 2;
		public static final int IS_OFFER = 1;

		private String offerId;

		private String title;

		private List<AdditionalImage> additionalImages;

		private String validDays;
		

		private int totalReddem;

		private int unreadCount;

		private boolean isViewed;

		private boolean isLiked;

		private boolean isRedeemed;

		private long endDay;
		
		private int offerGroup;
		

		public BasicOffers() {
			super();
		}

		/**
		 * attachmentUrl fills additionalImages and validTill fills validDays; every field is set
		 * here.
		 */
		public BasicOffers(String offerId, String title,
				List<AdditionalImage> attachmentUrl, String validTill,
				int totalReddem, int unreadCount, boolean isViewed,
				boolean isLiked, boolean isRedeemed, long endDay,int offerGroup) {
			super();
			this.offerId = offerId;
			this.title = title;
			this.additionalImages = attachmentUrl;
			this.validDays = validTill;
			this.totalReddem = totalReddem;
			this.unreadCount = unreadCount;
			this.isViewed = isViewed;
			this.isLiked = isLiked;
			this.isRedeemed = isRedeemed;
			this.endDay = endDay;
			this.offerGroup = offerGroup;
		}

		public String getOfferId() {
			return offerId;
		}

		public void setOfferId(String offerId) {
			this.offerId = offerId;
		}

		public String getOfferTitle() {
			return title;
		}

		public void setOfferTitle(String offerTitle) {
			this.title = offerTitle;
		}

		/**
		 * Despite the name, returns the list of AdditionalImage objects, each of which holds its
		 * own attachmentUrl string.
		 */
		public List<AdditionalImage> getAttachmentUrl() {
			return additionalImages;
		}

		public void setAttachmentUrl(
				List<AdditionalImage> additionalImages) {
			this.additionalImages = additionalImages;
		}

		public String getValidDays() {
			return validDays;
		}

		public void setValidDays(String validTill) {
			this.validDays = validTill;
		}

		public int getTotalReddem() {
			return totalReddem;
		}

		public void setTotalReddem(int totalReddem) {
			this.totalReddem = totalReddem;
		}

		public int getUnreadCount() {
			return unreadCount;
		}

		public void setUnreadCount(int unreadCount) {
			this.unreadCount = unreadCount;
		}

		public boolean isViewed() {
			return isViewed;
		}

		public void setViewed(boolean isViewed) {
			this.isViewed = isViewed;
		}

		public boolean isLiked() {
			return isLiked;
		}

		public void setLiked(boolean isLiked) {
			this.isLiked = isLiked;
		}

		public boolean isRedeemed() {
			return isRedeemed;
		}

		public void setRedeemed(boolean isRedeemed) {
			this.isRedeemed = isRedeemed;
		}

		public long getEndDay() {
			return endDay;
		}

		public void setEndDay(long endDay) {
			this.endDay = endDay;
		}

		public int getOfferGroup() {
			return offerGroup;
		}

		public void setOfferGroup(int offerGroup) {
			this.offerGroup = offerGroup;
		}

		/**
		 * Nested one level deeper, so an instance needs an enclosing BasicOffers, which in turn
		 * needs a PartyDetail.
		 */
		public class AdditionalImage implements Serializable {
			String id;
			String attachmentUrl;
			
			public AdditionalImage() {
				super();
			}

			public AdditionalImage(String id, String attachmentUrl) {
				super();
				this.id = id;
				this.attachmentUrl = attachmentUrl;
			}

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getAttachmentUrl() {
				return attachmentUrl;
			}

			public void setAttachmentUrl(String attachmentUrl) {
				this.attachmentUrl = attachmentUrl;
			}
		}

	}

	/**
	 * Used for both additionalPartyImages and additionalPartyUrl; the parcel wrapper writes each
	 * element with writeSerializable.
	 */
	public class PartyImage implements Serializable {
		private String id;

		private String attachmentUrl;
				
		public PartyImage() {
			super();
		}

		public PartyImage(String id, String attachmentUrl) {
			super();
			this.id = id;
			this.attachmentUrl = attachmentUrl;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getAttachmentUrl() {
			return attachmentUrl;
		}

		public void setAttachmentUrl(String attachmentUrl) {
			this.attachmentUrl = attachmentUrl;
		}
		
		

	}

	/**
	 * getContactId and setContactId work on the field id.
	 */
	public class Contact implements Serializable {
		private String id;
		private String name;
		private String number;

	

		public Contact() {
			super();
		}

		public Contact(String id, String name, String number) {
			super();
			this.id = id;
			this.name = name;
			this.number = number;
		}

		public String getContactId() {
			return id;
		}

		public void setContactId(String contactId) {
			this.id = contactId;
		}

		public String getName() {
			return name;
		}

		public void setName(String contactName) {
			this.name = contactName;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

	}

	/**
	 * Has only the implicit no-argument constructor, so its values are set through the setters;
	 * contacts here is a single String, not a list.
	 */
	public class Addaress implements Serializable {

		

		private String id;
		private String address;
		private String mapLink;
		private String contacts;

		

		public String getAddressId() {
			return id;
		}

		public void setAddressId(String addressId) {
			this.id = addressId;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getMapLink() {
			return mapLink;
		}

		public void setMapLink(String mapLink) {
			this.mapLink = mapLink;
		}

		public String getContacts() {
			return contacts;
		}

		public void setContacts(String contacts) {
			this.contacts = contacts;
		}

	}


}
