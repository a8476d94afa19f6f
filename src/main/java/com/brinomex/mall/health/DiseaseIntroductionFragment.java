/*
 * Shows a disease's Chinese name and an introduction text built from five of its fields. The
 * disease arrives as a serializable argument and is read in initSuccessView. setNewDisease writes
 * both the argument and the field, so a later view creation shows the new disease. It redraws at
 * once only when the views already exist.
 */
package com.brinomex.mall.health;

import android.os.Bundle;
import android.widget.TextView;

import com.devilist.advancedtextview.SelectableTextView;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

/**
 * 疾病介绍
 */
public class DiseaseIntroductionFragment extends BaseFragment {

    @ViewInject(R.id.disease_name)
    private TextView mName;

    @ViewInject(R.id.disease_introduction)
    private SelectableTextView mIntroduction;

    private Disease mDisease;

    public static DiseaseIntroductionFragment newInstance(Disease disease) {

        Bundle args = new Bundle();
        args.putSerializable("disease",disease);
        DiseaseIntroductionFragment fragment = new DiseaseIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_disease_introduction;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        // Disease must be Serializable, because newInstance stores it with putSerializable.
        mDisease = (Disease) getArguments().getSerializable("disease");

        refresh();
    }

    /**
     * Shows another disease; before the views exist, initSuccessView reads it from the arguments.
     */
    public void setNewDisease(Disease disease) {
        getArguments().putSerializable("disease", disease);
        mDisease = disease;
        // mName is null until the views are injected, so this call only stores the disease until
        // then.
        if (mName != null) {
            refresh();
        }
    }

    private void refresh() {
        // A null disease leaves the views as they are in the layout.
        if (mDisease != null) {
            mName.setText(mDisease.getNameCn());
            StringBuilder builder = new StringBuilder();
            // Each section starts with four tabs as an indent and ends with a newline, except the
            // last. A field that is null is appended as the text "null".
            builder.append("\t\t\t\t").append(mDisease.getDescription()).append("\n")
                    .append("\t\t\t\t").append(mDisease.getReason()).append("\n")
                    .append("\t\t\t\t").append(mDisease.getClinicalManifestations()).append("\n")
                    .append("\t\t\t\t").append(mDisease.getPrevention()).append("\n")
                    .append("\t\t\t\t").append(mDisease.getTreatment());
            mIntroduction.setText(builder.toString());
        }
    }
}
