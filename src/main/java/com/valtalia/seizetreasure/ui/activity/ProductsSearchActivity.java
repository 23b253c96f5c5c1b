package com.valtalia.seizetreasure.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.fragment.SearchHistoryFragment;
import com.valtalia.seizetreasure.fragment.SearchResultFragment;
import com.valtalia.seizetreasure.utils.SPUtils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;

/**
 * Product search: a search box over the search history (tags and recommendations), which the
 * results replace once a keyword is searched. Each keyword goes to the front of the history.
 */
public class ProductsSearchActivity extends CustomBaseActivity implements SearchHistoryFragment.SearchTagListener {
    private EditText searchEdit;
    private SearchResultFragment resultFragment;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_products_search;
    }

    @Override
    protected void initView() {
        searchEdit = findViewById(R.id.search_product);
        findViewById(R.id.search_back).setOnClickListener(this);
        findViewById(R.id.search_button).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_search_container, new SearchHistoryFragment()).commit();
    }

    @Override
    protected void initListener() {
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            search(searchEdit.getText().toString());
            return true;
        });
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_back) {
            finish();
        } else if (view.getId() == R.id.search_button) {
            search(searchEdit.getText().toString());
        }
    }

    @Override
    public void onTagSelected(String keyword) {
        searchEdit.setText(keyword);
        search(keyword);
    }

    /**
     * The keyword is sent as typed, an empty one too (SearchApi posts it, and every product
     * matches it); an empty keyword is not stored, as it would be an empty tag.
     */
    private void search(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // The record is "newest,older,...," (see SearchHistoryFragment.initData); a repeated
            // keyword moves to the front.
            String record = ("," + SPUtils.getString(this, SPUtils.SEARCHRECORD)).replace("," + keyword + ",", ",");
            SPUtils.putString(this, SPUtils.SEARCHRECORD, keyword + record);
        }
        if (resultFragment == null) {
            resultFragment = new SearchResultFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_search_container, resultFragment).commitNow();
        }
        resultFragment.search(keyword);
    }
}
