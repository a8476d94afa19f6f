/*
 * Serializable data holder for one cookbook entry, carrying recipe text, video, price, photos,
 * materials and steps together with chef details and the viewer's favourite, praise and follow
 * state. Getters for the counters, the boolean flags and the price replace a stored null with a
 * default: 0, false, true for attention, or BigDecimal.ZERO. Every other getter returns its field
 * as stored, lists included, so those can be null. Setters store values unchanged, so copying a
 * value from a getter into a setter turns a null count into 0.
 */
package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ChefCookbook implements Serializable{

	/**
	 * Set explicitly so the serialized form is not tied to a computed id; changing the value makes
	 * instances serialized with 1L unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;
    
    private Long chefId;
    
    private Long craftId;
    
    private String name;
    
    private String videoUrl;
    
    private String videoId;
    
    private String taste;
    
    private String story;

    private String description;

    /**
     * Nullable here; the getter reports null as 0, and the same holds for praiseAmount and
     * viewAmount.
     */
    private Integer enshrineAmount;//收藏数

 	private Integer praiseAmount;//点赞数
 	
 	private Integer viewAmount;//浏览次数
    
    private Long foodzoneId;
    
    private Long foodzoneSortId;
    
    private BigDecimal price;
    
    private String craftName;
    
    /**
     * Returned by getMaterials exactly as stored, so it is null when never set; the same holds for
     * steps.
     */
    private List<ChefCookbookMaterials> materials;
    
    private List<ChefCookbookStep> steps;
    
    /**
     * Three separate photo lists, each with its own getter and none defaulted, so any of them can
     * be null.
     */
    private List<String> photoUrl;
    
    private List<String> cookbookPhoto;
    
    private List<String> cookbookPhotos;

    private Long cookbookId;

    private String cookbookName;

    private String cookbookStory;

    private Long orderNumber;

    private String chefSex;

    /**
     * 是否收藏
     */
 	private Boolean enshrine;

    /**
     * 是否点赞
     */
 	private Boolean praise;
 	
 	/**
 	 * Kept as a string and returned without parsing.
 	 */
 	private String enshrineTime;
 	
 	private Long enshrineUserId;

 	/**
 	 * Read through getCheck and setCheck rather than an isCheck accessor; null reads as false.
 	 */
 	private Boolean isCheck;

 	private String chefName;//厨师姓名

 	private Boolean attention;//关注（true）|取消（false）

    private String chefPhoto;//头像信息

    private Long beCollectedUserId;//自己本身就是被收藏的id

    private Integer liliFood;

    public Integer getLiliFood() {
        return liliFood;
    }

    public void setLiliFood(Integer liliFood) {
        this.liliFood = liliFood;
    }

    public Long getBeCollectedUserId() {
        return beCollectedUserId;
    }

    public void setBeCollectedUserId(Long beCollectedUserId) {
        this.beCollectedUserId = beCollectedUserId;
    }

    public String getChefName() {
        return chefName;
    }

    public void setChefName(String chefName) {
        this.chefName = chefName;
    }

    public Boolean getAttention() {
        // A missing value reads as true, so an object without the flag reports followed; only an
        // explicit false reads as not followed.
        return attention==null ?true :attention.booleanValue();
    }

    public void setAttention(Boolean attention) {
        this.attention = attention;
    }

    public String getChefPhoto() {
        return chefPhoto;
    }

    public void setChefPhoto(String chefPhoto) {
        this.chefPhoto = chefPhoto;
    }

    private String chefGradeName;
    
	
	public String getChefGradeName() {
		return chefGradeName;
	}

	public void setChefGradeName(String chefGradeName) {
		this.chefGradeName = chefGradeName;
	}


	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Integer getEnshrineAmount() {
		// intValue unboxes and the result is boxed back into an Integer, so callers never get
		// null; for example, a count the server left out shows as 0.
		return enshrineAmount==null ?0 :enshrineAmount.intValue();
	}

	public void setEnshrineAmount(Integer enshrineAmount) {
		this.enshrineAmount = enshrineAmount;
	}

	public Integer getPraiseAmount() {
		return praiseAmount==null ?0 :praiseAmount.intValue();
	}

	public void setPraiseAmount(Integer praiseAmount) {
		this.praiseAmount = praiseAmount;
	}

	public Integer getViewAmount() {
		return viewAmount==null ?0 :viewAmount.intValue();
	}

	public void setViewAmount(Integer viewAmount) {
		this.viewAmount = viewAmount;
	}

    public String getChefSex() {
        return chefSex;
    }

    public void setChefSex(String chefSex) {
        this.chefSex = chefSex;
    }

    public Long getCookbookId() {
        return cookbookId;
    }

    public void setCookbookId(Long cookbookId) {
        this.cookbookId = cookbookId;
    }

    public String getCookbookName() {
        return cookbookName;
    }

    public void setCookbookName(String cookbookName) {
        this.cookbookName = cookbookName;
    }

    public String getCookbookStory() {
        return cookbookStory;
    }

    public void setCookbookStory(String cookbookStory) {
        this.cookbookStory = cookbookStory;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public List<String> getCookbookPhotos() {
        return cookbookPhotos;
    }

    public void setCookbookPhotos(List<String> cookbookPhotos) {
        this.cookbookPhotos = cookbookPhotos;
    }

    public String getEnshrineTime() {
        return enshrineTime;
    }

    public void setEnshrineTime(String enshrineTime) {
        this.enshrineTime = enshrineTime;
    }

    public Long getEnshrineUserId() {
        return enshrineUserId;
    }

    public void setEnshrineUserId(Long enshrineUserId) {
        this.enshrineUserId = enshrineUserId;
    }

    public List<String> getCookbookPhoto() {
        return cookbookPhoto;
    }

    public void setCookbookPhoto(List<String> cookbookPhoto) {
        this.cookbookPhoto = cookbookPhoto;
    }

    public Boolean getEnshrine() {
        // Null reads as false here and in getPraise, the opposite default to getAttention.
        return enshrine==null ?false :enshrine.booleanValue();
    }

    public void setEnshrine(Boolean enshrine) {
        this.enshrine = enshrine;
    }

    public Boolean getPraise() {
        return praise==null ?false :praise.booleanValue();
    }

    public void setPraise(Boolean praise) {
        this.praise = praise;
    }


	public Boolean getCheck() {
		// A non-null value is auto-unboxed and null becomes false, so the result is never null.
		return isCheck == null ? false : isCheck;
	}

	public void setCheck(Boolean check) {
		isCheck = check;
	}

	public Long getChefId() {
		return chefId;
	}

	public void setChefId(Long chefId) {
		this.chefId = chefId;
	}

	public Long getFoodzoneId() {
		return foodzoneId;
	}

	public void setFoodzoneId(Long foodzoneId) {
		this.foodzoneId = foodzoneId;
	}

	public Long getFoodzoneSortId() {
		return foodzoneSortId;
	}

	public void setFoodzoneSortId(Long foodzoneSortId) {
		this.foodzoneSortId = foodzoneSortId;
	}

	public BigDecimal getPrice() {
		// A missing price becomes BigDecimal.ZERO, so arithmetic on the result needs no null
		// check, while setPrice still stores null as given.
		if(price==null){
			return BigDecimal.ZERO;
		}
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public List<ChefCookbookMaterials> getMaterials() {
		return materials;
	}

	public void setMaterials(List<ChefCookbookMaterials> materials) {
		this.materials = materials;
	}

	public List<ChefCookbookStep> getSteps() {
		return steps;
	}

	public void setSteps(List<ChefCookbookStep> steps) {
		this.steps = steps;
	}

	public void setId(Long id) {
        this.id = id;
    }
    
    public Long getId() {
        return id;
    }
    
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    
    public String getVideoUrl() {
        return videoUrl;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public void setCraftId(Long craftId) {
        this.craftId = craftId;
    }
    
    public Long getCraftId() {
        return craftId;
    }
    
    public void setTaste(String taste) {
        this.taste = taste;
    }
    
    public String getTaste() {
        return taste;
    }
    
    public void setStory(String story) {
        this.story = story;
    }
    
    public String getStory() {
        return story;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getDescription() {
        return description;
    }

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getCraftName() {
		return craftName;
	}

	public void setCraftName(String craftName) {
		this.craftName = craftName;
	}

	public List<String> getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(List<String> photoUrl) {
		this.photoUrl = photoUrl;
	}
}
