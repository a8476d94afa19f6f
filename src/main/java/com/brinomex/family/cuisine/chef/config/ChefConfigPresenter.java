/*
 * Fetches the chef grade list from the chef/levelInfo endpoint and hands it to an IChefConfigView.
 * The base presenter sends the request through the OkSimpleModel returned by bindModel and parses
 * results as ChefConfig. Only the list callback and the failure callback reach the view;
 * single-object and raw-string results are ignored.
 */
package com.brinomex.family.cuisine.chef.config;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

import java.util.List;

public class ChefConfigPresenter extends OkBasePresenter<String, ChefConfig> {
    private IChefConfigView      iChefConfigView;

    public ChefConfigPresenter( IChefConfigView iChefConfigView ) {
        super(iChefConfigView);
        this.iChefConfigView = iChefConfigView;
    }

    @Override
    public Class<ChefConfig> transformationClass( ) {
        return ChefConfig.class;
    }

    @Override
    public OkBaseModel<String, ChefConfig> bindModel( ) {
        return new OkSimpleModel<>("chef/levelInfo", this);
    }

    @Override
    public void onOkSuccess( ChefConfig responseVo ) {
    }

    @Override
    public void onOkList( String api, List<ChefConfig> listData ) {
        // Forwards the parsed list unchanged, even if it is null or empty; ChooseChefActivity
        // treats both as the empty state.
        iChefConfigView.onChefConfig(listData);
    }

    @Override
    public void onOkList( String listData ) {
    }

    @Override
    public void onOkFailed( String msg ) {
        iChefConfigView.onChefConfigFail(msg);
    }


    /**
     * Callbacks the hosting screen implements: one receives the parsed grade list, the other the
     * failure message.
     */
    public interface IChefConfigView extends OkBaseView {
        void onChefConfig( List<ChefConfig> configs );

        void onChefConfigFail( String msg );
    }
}
