/*
 * Screen holding the two favorite lists, goods and stores, behind a radio group. Each radio change
 * hides the visible fragment. It creates and adds the selected fragment on first use only, then
 * shows it, so each list keeps its loaded data while hidden. The "type" extra picks the start tab
 * and title: "store" opens the store list, and any other value, including none, opens the goods
 * list.
 */
package com.brinomex.mall.favorite;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * @Describe 所有收藏界面
 */
public class FavoriteActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.favorite_type)
    private RadioGroup mType;

    @ViewInject(R.id.favorite_type_goods)
    private RadioButton mTypeGoods;
    @ViewInject(R.id.favorite_type_store)
    private RadioButton mTypeStore;

    private GoodsFavoriteFragment goodsFavoriteFragment;
    private StoreFavoriteFragment storeFavoriteFragment;
    /**
     * The fragment now shown; null until the first radio check, so the first switch has nothing to
     * hide.
     */
    private BaseFavoriteFragment currentFragment;

    @Override
    public int onLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The listener is set before setChecked below, so the initial check fires onCheckedChanged
        // and creates the first fragment.
        mType.setOnCheckedChangeListener(this);
        String type = getIntent().getStringExtra("type");
        int titleRes;
        if ("store".equals(type)) {
            titleRes = R.string.des_store_favorite;
            mTypeStore.setChecked(true);
        } else {
            titleRes = R.string.des_favorites;
            mTypeGoods.setChecked(true);
        }
        setBaseTitle(titleRes);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Hiding instead of removing keeps the old fragment's list and page state for when the
        // user switches back.
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        switch (checkedId) {
            case R.id.favorite_type_goods:
                // Created and added only once; later selections reuse the same instance and only
                // show it.
                if (goodsFavoriteFragment == null) {
                    goodsFavoriteFragment = new GoodsFavoriteFragment();
                    beginTransaction.add(R.id.favorite_containt, goodsFavoriteFragment);
                }
                currentFragment = goodsFavoriteFragment;
                break;
            case R.id.favorite_type_store:
                if (storeFavoriteFragment == null) {
                    storeFavoriteFragment = new StoreFavoriteFragment();
                    beginTransaction.add(R.id.favorite_containt, storeFavoriteFragment);
                }
                currentFragment = storeFavoriteFragment;
                break;
            default:
                break;
        }
        beginTransaction.show(currentFragment);
        beginTransaction.commit();
    }

}
