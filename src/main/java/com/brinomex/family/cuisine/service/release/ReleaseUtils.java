/*
 * Holds one shared draft of a release, with its chosen dishes, tools and chef config, and keeps
 * its prices current. Each change through changeChef, addServiceCuisine, updateTools or
 * removeCuisine reruns calculateFee, so getReleasePrice and getServiceFee reflect the last such
 * edit. Every caller shares one instance, so init clears the draft before a new release starts.
 * getReleaseService then turns the draft into the request object.
 */
package com.brinomex.family.cuisine.service.release;

import com.brinomex.family.cuisine.CuisineMaterial;
import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.family.cuisine.chef.config.ChefConfig;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.mall.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReleaseUtils {
    /**
     * volatile lets a thread that skips the lock in getInstance see a fully built instance.
     */
    private volatile static ReleaseUtils instance;
    private ReleaseUtils() {
    }

    public static ReleaseUtils getInstance() {
        if (instance == null) {
            synchronized (ReleaseUtils.class) {
                if (instance == null) {
                    instance = new ReleaseUtils();
                }
            }
        }
        return instance;
    }

    public ReleaseUtils init() {
        // These zeros have scale 0, so right after init getReleasePrice returns "0" rather than
        // the "0.00" the field initializers give.
        chefConfig = null;
        mCuisines = new ArrayList<>();
        mTools = new ArrayList<>();
        mReleasePrice = new BigDecimal(0);
        mSeasoningFee = new BigDecimal(0);
        mServiceFee = new BigDecimal(0);
        mToolsFee = new BigDecimal(0);
        return instance;
    }

    /**
     * 菜单
     */
    private List<ServiceCuisine> mCuisines = new ArrayList<>();

    /**
     * 工具
     */
    private List<CuisineMaterial> mTools = new ArrayList<>();

    private ChefConfig chefConfig;

    private BigDecimal mReleasePrice = new BigDecimal("0.00");
    // 配料总费用
    private BigDecimal mSeasoningFee = new BigDecimal("0.00");
    // 服务费
    private BigDecimal mServiceFee = new BigDecimal("0.00");
    // 工具费
    private BigDecimal mToolsFee = new BigDecimal("0.00");

    public void changeChef(ChefConfig c) {
        chefConfig = c;
        calculateFee();
    }

    /**
     * 计算服务价值
     */
    private void calculateFee() {
        mReleasePrice = new BigDecimal(0);
        mSeasoningFee = new BigDecimal(0);
        mServiceFee = new BigDecimal(0);
        // Without a chef config neither seasoning nor service fee is counted, and the total is the
        // tool fee alone.
        if (null != chefConfig) {
            BigDecimal guidePrice = chefConfig.getGuidePrice();
            for (ServiceCuisine mCuisine : mCuisines) {
                // 这个菜的配料费用
                BigDecimal itemSeasoningFee = mCuisine.getTotalPrice();
                mSeasoningFee = BigDecimalUtils.add(mSeasoningFee, itemSeasoningFee);

                // 手法价格
                BigDecimal itemServiceFee = BigDecimalUtils.multiply(guidePrice, mCuisine.getCuisineMethod().getPrice());
                mServiceFee = BigDecimalUtils.add(mServiceFee, itemServiceFee);
            }
            mReleasePrice = BigDecimalUtils.add(mSeasoningFee, mServiceFee);
        }
        // 辅助工具的费用
        mToolsFee = new BigDecimal(0);
        for (CuisineMaterial mTool : mTools) {
            // Only items whose getAddBtn is false are priced; one such tool at 5 raises the
            // example total from 40 to 45.
            if (!mTool.getAddBtn())
                mToolsFee = BigDecimalUtils.add(mToolsFee, new BigDecimal(mTool.getPrice()));
        }

        mReleasePrice = BigDecimalUtils.add(mReleasePrice, mToolsFee);
        System.out.println("mReleasePrice " + mReleasePrice.toString());
    }

    public void addServiceCuisine(ServiceCuisine cuisine) {
        mCuisines.add(cuisine);
        calculateFee();
    }

    public void updateTools(List<CuisineMaterial> tools) {
        // The list is held by reference, so the caller's later edits to it are counted at the next
        // recalculation.
        mTools = tools;
        calculateFee();
    }

    public List<ServiceCuisine> getCuisines() {
        // Returns the live list; changes made through it skip calculateFee until the next mutator
        // runs.
        return mCuisines;
    }

    public void removeCuisine(int position) {
        // position must be a valid index; fees are recomputed without that dish.
        mCuisines.remove(position);
        calculateFee();
    }

    public ChefConfig getChefConfig() {
        return chefConfig;
    }

    public String getReleasePrice() {
        return mReleasePrice.toString();
    }

    public String getServiceFee() {
        return mServiceFee.toString();
    }

    /**
     * Needs a non-null chef config from changeChef. Only the chef grade and the seasoning and
     * service fees are copied; the tool fee and total stay here. The loop clears price, dish,
     * method and ingredient data on the same cuisine objects the draft holds, so build this only
     * once editing is done.
     */
    public FamilyService getReleaseService() {
        FamilyService service = new FamilyService();
        service.setChefLevel(chefConfig.getChefGrade());
        service.setSeasoningFee(mSeasoningFee);
        service.setServiceFee(mServiceFee);
        for (ServiceCuisine mCuisine : mCuisines) {
            mCuisine.setTotalPrice(null);
            mCuisine.setCuisine(null);
            mCuisine.setCuisineMethod(null);
            mCuisine.setAppMaterialList(null);
            mCuisine.setAppSeasoningList(null);
        }
        service.setServiceMenus(mCuisines);
        return service;
    }
}
