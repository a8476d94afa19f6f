package com.brinomex.yw.main.home.bean;

import java.math.BigDecimal;
import java.util.List;

public class ChefSearchBean {
    private List<ChefsBean> chefs;
    private List<CuisinesBean> cuisines;
    private List<MenusBean> menus;

    public List<ChefsBean> getChefs() {
        return chefs;
    }

    public List<CuisinesBean> getCuisines() {
        return cuisines;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public static class ChefsBean {
        private Long id;
        private Long userId;
        private Long adminId;
        private Long areaId;
        private Long chefCuisineId;
        private String name;
        private String nick;
        private String sex;
        private String photoUrl;
        private String address;
        private String latitude;
        private String longitude;
        private String chefPhone;
        private String applyTime;
        private String adminUpdateTime;
        private String gradecardUrl;
        private String idcardTopUrl;
        private String idcardDownUrl;
        private Integer grade;
        private Integer goodComment;
        private Boolean status;
        private Boolean type;

        public Long getId() {
            return id;
        }

        public Long getUserId() {
            return userId;
        }

        public Long getAdminId() {
            return adminId;
        }

        public Long getAreaId() {
            return areaId;
        }

        public Long getChefCuisineId() {
            return chefCuisineId;
        }

        public String getName() {
            return name;
        }

        public String getNick() {
            return nick;
        }

        public String getSex() {
            return sex;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getChefPhone() {
            return chefPhone;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getAdminUpdateTime() {
            return adminUpdateTime;
        }

        public String getGradecardUrl() {
            return gradecardUrl;
        }

        public String getIdcardTopUrl() {
            return idcardTopUrl;
        }

        public String getIdcardDownUrl() {
            return idcardDownUrl;
        }

        public Integer getGrade() {
            return grade;
        }

        public Integer getGoodComment() {
            return goodComment;
        }

        public Boolean getStatus() {
            return status;
        }

        public Boolean getType() {
            return type;
        }
    }

    public static class CuisinesBean {
        private Long id;
        private String name;
        private Integer sequence;
        private String addTime;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getSequence() {
            return sequence;
        }

        public String getAddTime() {
            return addTime;
        }
    }

    public static class MenusBean {
        private String name;
        private Long chefServiceId;
        private Long cuisineId;
        private Long cuisineMethodId;
        private String description;
        private String rawMaterialList;
        private String seasoningList;
        private BigDecimal seasoningFee;
        private Boolean isSupplyFood;
        private String addTime;

        public String getName() {
            return name;
        }

        public Long getChefServiceId() {
            return chefServiceId;
        }

        public Long getCuisineId() {
            return cuisineId;
        }

        public Long getCuisineMethodId() {
            return cuisineMethodId;
        }

        public String getDescription() {
            return description;
        }

        public String getRawMaterialList() {
            return rawMaterialList;
        }

        public String getSeasoningList() {
            return seasoningList;
        }

        public BigDecimal getSeasoningFee() {
            return seasoningFee;
        }

        public Boolean getSupplyFood() {
            return isSupplyFood;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
