/*
 * Models one photo as parsed by Gson: ids, urls, integer-coded flags, the uploading user and
 * restaurant, and nested comment and like lists stored as wrapper objects. The comment and like
 * getters unwrap those wrappers into fresh lists, and the setters wrap plain objects back, so
 * callers never handle the wrappers. Fields without annotations hold client-side state such as
 * selection, an in-progress like, photo counts and new-expert details. Equality and hashing depend
 * on the id alone. The nested PhotoItem, PhotoList and PhotoResponse types wrap one photo, a list
 * of photos and a response envelope, and each unwraps down to Photo.
 */
package com.zomato.zdatakit.restaurantModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Model to hold a photo
 * 
 * 
 */
public class Photo implements Identifiable, Serializable {

	// The value computed before hashCode was added, so stored photos still read.
	private static final long serialVersionUID = 5769411665226604922L;

   
  
   
    @Expose @SerializedName("id")
	  String id ="";
	
    
    @Expose @SerializedName("url")
	  String url ="";
	
    @Expose @SerializedName("thumb_url")
	  String thumbUrl ="";
	
    /**
     * Integer flag from "active_flag"; isExists treats only the value 1 as true.
     */
    @Expose @SerializedName("active_flag") int
      exists;

    @Expose
    @SerializedName("type")
    String type = "";



    /**
     * Any value other than 1, including 0 or 2, reads as false.
     */
    public boolean isExists() {
        return exists == 1;
    }

    /**
     * Stores 1 for true and 0 for false, matching the test in isExists.
     */
    public void setExists(boolean exists) {
        this.exists = exists ? 1 : 0;
    }

// user
    @Expose
    @SerializedName("user_name")
    String userName = "";

    /**
     * The user and restaurant fields start as empty objects, so their getters return non-null
     * until a setter assigns null.
     */
    @Expose @SerializedName("user")
	  User2 user = new User2();
	
	// restaurant		
    @Expose @SerializedName("restaurant")
	  Restaurant2 restaurant = new Restaurant2();
	
    @Expose @SerializedName("caption")
	  String caption = "";

    @Expose @SerializedName("friendly_time")
	  String friendlyTime = "";
	
    @Expose @SerializedName("comments")
	  ArrayList<Comment.CommentWrapper> comments = new ArrayList<Comment.CommentWrapper>();

    @Expose @SerializedName("likes")
	  ArrayList<Like.LikeWrapper> likes = new ArrayList<Like.LikeWrapper>();

    @Expose @SerializedName("is_zomato_photo")
	  boolean zomatoPhoto = false;

    @Expose @SerializedName("owner_upload")
	  boolean ownerUpload = false;
    
    @Expose @SerializedName("comments_count")
	  int commentsCount = 0;
	

    @Expose @SerializedName("likes_count")
	  int likesCount = 0;

    /**
     * Integer form of the liked state; isLikedByUser and setLikedByUser convert between it and a
     * boolean using 1 and 0.
     */
    @Expose @SerializedName("is_liked")
	  int likedByUser = 0;
	
    @Expose @SerializedName("width")
	  int photoWidth = 0;

    @Expose @SerializedName("height")
	  int photoHeight = 0;

    // utility members
    boolean likeRunning = false;
	/**
	 * The count fields below start at -1 and hold that value until their setters assign a count.
	 */
	boolean selected = false;
	int userPhotosCount = -1;
	int restZomatoPhotosCount = -1;
	int restUserPhotosCount = -1;

	/**
	 * Both tag fields delegate to UserDirectory. The map getters and setters below read and write
	 * its user-name map instead of exposing the directory itself.
	 */
	@Expose @SerializedName("tag_struct_array")
	UserDirectory tagCaptions = new UserDirectory();
	@Expose @SerializedName("with_struct_array")
    UserDirectory tagWith = new UserDirectory();

    @Expose @SerializedName("timestamp")
    long timestamp = 0;

    @Expose @SerializedName("impressions")
    String impression = "";


	/**
	 * @return the id
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	
	/**
	 * @return the thumbUrl
	 */
	public String getThumbUrl() {
		return thumbUrl;
	}

	/**
	 * @param thumbUrl
	 *            the thumbUrl to set
	 */
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	/**
	 * @return the user
	 */
	public User2 getUser() {
		return user;
	}
	
	/**
	 * Returns the same user object as getUser.
	 */
	public User2 getuser() {
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(User2 user) {
		this.user = user;
	}

	public Restaurant2 getRestaurant() {
		return restaurant;
	}
	
	/**
	 * Returns the same restaurant object as getRestaurant.
	 */
	public Restaurant2 getrestaurant() {
		return restaurant;
	}

	/**
	 * @param restaurant
	 *            the restaurant to set
	 */
	public void setRestaurant(Restaurant2 restaurant) {
		this.restaurant = restaurant;
	}


	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getFriendlyTime() {
		return friendlyTime;
	}

	public void setFriendlyTime(String friendlyTime) {
		this.friendlyTime = friendlyTime;
	}

	/**
	 * Builds a new list on each call, taking the comment from each wrapper in order, so changes to
	 * the returned list do not reach the stored wrappers.
	 */
	public ArrayList<Comment> getComments() {
		ArrayList<Comment> comments2 = new ArrayList<Comment>();
		for (Comment.CommentWrapper wrapper : comments) {
			comments2.add(wrapper.getComment());
		}
		return comments2;
	}

	/**
	 * Set all comments
	 * 
	 * @param allComments
	 */
	public void setComments(ArrayList<Comment> allComments) {
		// Assigns a new wrapper list rather than clearing the old one, so any list previously
		// taken from the field is left unchanged.
		comments = new ArrayList<Comment.CommentWrapper>();
		for (Comment comment : allComments) {
			Comment.CommentWrapper wrapper = new Comment.CommentWrapper();
			wrapper.setComment(comment);
			comments.add(wrapper);
		}
	}

	public ArrayList<Like> getLikes() {
		ArrayList<Like> likes2 = new ArrayList<Like>();
		for (Like.LikeWrapper wrapper : likes) {
			likes2.add(wrapper.getLike());
		}
		return likes2;
	}

	/**
	 * Set all likes
	 * 
	 * @param allLikes
	 */
	public void setLikes(ArrayList<Like> allLikes) {
		// Unlike setComments, this empties the existing list in place and refills it.
		likes.clear();
		for (Like like : allLikes) {
			Like.LikeWrapper wrapper = new Like.LikeWrapper();
			wrapper.setLike(like);
			likes.add(wrapper);
		}
	}

	public boolean isZomatoPhoto() {
		return zomatoPhoto;
	}

	public void setZomatoPhoto(boolean isZomatoPhoto) {
		this.zomatoPhoto = isZomatoPhoto;
	}

	public int getCommentsCount() {
		return commentsCount;
	}

	public void setCommentsCount(int commentsCount) {
		this.commentsCount = commentsCount;
	}

	public int getLikesCount() {
		return likesCount;
	}

	public void setLikesCount(int likesCount) {
		this.likesCount = likesCount;
	}

	public boolean isLikedByUser() {
		return likedByUser == 1;
	}

	public void setLikedByUser(boolean isLiked) {
		this.likedByUser = isLiked ? 1 : 0;
	}

	public int getPhotoWidth() {
		return photoWidth;
	}

	public void setPhotoWidth(int photoWidth) {
		this.photoWidth = photoWidth;
	}

	public int getPhotoHeight() {
		return photoHeight;
	}

	public void setPhotoHeight(int photoHeight) {
		this.photoHeight = photoHeight;
	}

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

	public boolean isLikeRunning() {
		return likeRunning;
	}

	public void setLikeRunning(boolean likeRunning) {
		this.likeRunning = likeRunning;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object photo) {
		// Two photos are equal when their ids match, whatever their urls or other fields. A Photo
		// with id "7" equals any other Photo with id "7".
		boolean toReturn = false;
		if (photo != null && photo instanceof Photo) {
			toReturn = id.equals(((Photo) photo).getId());
		}
		return toReturn;
	}

	@Override
	public int hashCode() {
		// Hashes only the id, which keeps the result consistent with equals. A null id hashes to
		// 0.
		return id != null ? id.hashCode() : 0;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setUserPhotosCount(int count) {
		this.userPhotosCount = count;
	}

	public int getUserPhotosCount() {
		return this.userPhotosCount;
	}

	public void setRestZomatoPhotosCount(int count) {
		this.restZomatoPhotosCount = count;
	}

	public int getRestZomatoPhotosCount() {
		return this.restZomatoPhotosCount;
	}

	public void setRestUserPhotosCount(int count) {
		this.restUserPhotosCount = count;
	}

	public int getRestUserPhotosCount() {
		return this.restUserPhotosCount;
	}

	public Map<Integer, String> getTagCaptionMap() {
		return this.tagCaptions.getUserNames();
	}
	
	public void setTagCaptionMap(Map<Integer, String> map) {
		this.tagCaptions.setUserNames(map);
	}

	public Map<Integer, String> getTagWithMap() {
		return this.tagWith.getUserNames();
	}
	
	public void setTagWithMap(Map<Integer, String> map) {
		this.tagWith.setUserNames(map);
	}


	/**
	 * The new-expert fields carry no Gson annotations and are set only through their setters.
	 */
	private boolean userNewExpert = false;

	public boolean isUserNewExpert() {
		return userNewExpert;
	}

	public void setUserNewExpert(boolean userNewExpert) {
		this.userNewExpert = userNewExpert;
	}

	public String getUserNewExpertString() {
		return userNewExpertString;
	}

	public void setUserNewExpertString(String userNewExpertString) {
		this.userNewExpertString = userNewExpertString;
	}

	private String userNewExpertString = "";
	private int userNewExpertSubzoneId = 0;

	public int getUserNewExpertSubzoneId() {
		return userNewExpertSubzoneId;
	}

	public void setUserNewExpertSubzoneId(int userNewExpertSubzoneId) {
		this.userNewExpertSubzoneId = userNewExpertSubzoneId;
	}

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public boolean isOwnerUpload() {
        return ownerUpload;
    }

    public void setIsOwnerUpload(boolean owner_upload) {
        this.ownerUpload = owner_upload;
    }

    /**
     * Compares type to "instagram" with case-sensitive equals. A null type gives false.
     */
    public boolean isInstagramUpload(){
        boolean instaUpload = false;
        if(this.type!=null){
            instaUpload = this.type.equals("instagram");
        }
        return instaUpload;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
	 * Wrapper class for photo
	 * 
	 * 
	 */
	public static class PhotoItem implements Parcelable, Serializable {

		@Expose @SerializedName("photo")
		  Photo photo;

		/**
		 * Starts with an empty Photo, so getPhoto is non-null for items created this way.
		 */
		public PhotoItem() {
			photo = new Photo();
		}

		public Photo getPhoto() {
			return photo;
		}

		public void setPhoto(Photo photo) {
			this.photo = photo;
		}

		protected PhotoItem(Parcel in) {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}

		public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
			@Override
			public PhotoItem createFromParcel(Parcel in) {
				return new PhotoItem(in);
			}

			@Override
			public PhotoItem[] newArray(int size) {
				return new PhotoItem[size];
			}
		};
	}

	/**
	 * Wrapper class for a list of photos
	 * 
	 * 
	 */
	public static class PhotoList implements Serializable {

		 @Expose @SerializedName("photos")
		  ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();

		/**
		 * Return all photos as an array of photo
		 * 
		 * @return
		 */
		public ArrayList<Photo> getPhotoList() {
			// A null photos list yields an empty result rather than null.
			ArrayList<Photo> photoList = new ArrayList<Photo>();
			if(photos != null) {
				for (PhotoItem photoItem : photos) {
					photoList.add(photoItem.getPhoto());
				}
			}
			return photoList;
		}
	}

	/**
	 * Photo response class for full list of photos of a restaurant
	 * 
	 * 
	 */
	public static class PhotoResponse implements Serializable {
        @Expose @SerializedName("response")
		  PhotoList response = new PhotoList();

		/**
		 * Delegates to the inner PhotoList. response starts as an empty PhotoList, so this returns
		 * an empty list when the JSON omits "response".
		 */
		public ArrayList<Photo> getPhotos() {
			return response.getPhotoList();
		}
	}

}
