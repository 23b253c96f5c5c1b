/*
 * Shows the search history kept in SPUtils under SEARCHRECORD as tappable tags, with a list of
 * products from SearchPresenter below it. initData splits the stored comma-joined string into
 * history, binds it to the TagFlowLayout and asks for recommendations; rows passed to
 * showMoreSeizeTreasures are appended to that list. A tapped tag goes to the host activity through
 * SearchTagListener, which onAttach requires the host to implement. The clear button wipes the
 * stored history and shows the empty view instead of the tags.
 */
package com.valtalia.seizetreasure.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.SeizeTreasureListAdapter;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.contract.SearchPresenter;
import com.valtalia.seizetreasure.contract.SeizeListView;
import com.valtalia.seizetreasure.utils.Intents;
import com.valtalia.seizetreasure.utils.SPUtils;
import com.valtalia.seizetreasure.view.ListDividerDecoration;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment<SearchPresenter> implements SeizeListView {
    private SearchTagListener listener;
    private TextView clearButton;
    private TagFlowLayout historyLayout;
    private RecyclerView resultList;
    private TextView emptyView;

    private SeizeTreasureListAdapter resultAdapter;
    private ArrayList<SeizeTreasureBean> results = new ArrayList<>();

    /**
     * The TagAdapter built in initData wraps this list, so clearHistory empties it in place rather
     * than replacing it.
     */
    public List<String> history = new ArrayList<>();

    @Override
    public void showSeizeList(ArrayList<SeizeTreasureBean> seizeTreasures) {

    }

    @Override
    public void showRefreshError(String message) {
        showMessage(message);
    }

    @Override
    public void showLoadMoreError(String message) {
        showMessage(message);
    }

    @Override
    protected void initData() {

        // initWidget must already have run, because this method hides views that are found there.
        String listString = SPUtils.getString(getSelfActivity(), SPUtils.SEARCHRECORD);

        if (!TextUtils.isEmpty(listString)) {
            ArrayList<String> list = new ArrayList<>();
            // Example: a stored "phone,watch" gives two tags, "phone" and "watch", in stored
            // order; a null or empty string takes the else branch and shows the empty view
            // instead.
            String[] ss = listString.split(",");
            for (String s : ss) {
                list.add(s);
            }
            history.clear();
            history.addAll(list);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
        }

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Each tag inflates adapter_history against historyLayout without attaching it, so the
        // layout's parameters apply while the tag layout adds the view itself.
        historyLayout.setAdapter(new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.adapter_history, historyLayout, false);
                tv.setText(s);
                return tv;
            }
        });

        // Asked for on every initData, whether or not any history was stored.
        getPresenter().loadSearchRecommend();
    }

    @Override
    protected void initListener() {
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intents.startProductDetailsActivity(getSelfActivity(), results.get(position).getPeriods(), results.get(position).getProductId());
            }
        });
        // The snatch button inside a row leads to the same detail screen as a tap on the row
        // itself.
        resultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_seize_treasure_list_snatch:
                        Intents.startProductDetailsActivity(getSelfActivity(), results.get(position).getPeriods(), results.get(position).getProductId());
                        break;
                }
            }
        });
        historyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // listener is non-null while the fragment is attached, because onAttach either
                // sets it or throws and onDetach clears it.
                listener.onTagSelected(history.get(position));
                return true;
            }
        });
    }

    @Override
    public void showMoreSeizeTreasures(ArrayList<SeizeTreasureBean> seizeTreasures) {
        // Appends without clearing, so each further answer adds to the rows already shown.
        resultAdapter.addData(seizeTreasures);
    }

    @Override
    protected void initWidget(View view) {
        clearButton = view.findViewById(R.id.tv_clear);
        // The fragment itself is the click listener; the tv_clear id is handled in widgetClick.
        clearButton.setOnClickListener(this);

        resultList = view.findViewById(R.id.rv_search_recommend);
        resultList.setLayoutManager(new LinearLayoutManager(getSelfActivity(), RecyclerView.VERTICAL, false));
        ListDividerDecoration decoration = new ListDividerDecoration(getActivity());
        decoration.setDividerHeight(1.0F);
        decoration.setDividerColor(Color.parseColor("#ffcdcdcd"));
        decoration.setInsets(10, 10);
        resultList.addItemDecoration(decoration);
        resultAdapter = new SeizeTreasureListAdapter(R.layout.adapter_home_product, results);
        resultList.setAdapter(resultAdapter);

        historyLayout = view.findViewById(R.id.history);
        emptyView = view.findViewById(R.id.search_norecord);
    }

    @Override
    public SearchPresenter onBindPresenter() {
        return new com.valtalia.seizetreasure.presenter.SearchPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement SearchTagListener fails at once with a
        // RuntimeException rather than later, when a tag is tapped.
        if (context instanceof SearchTagListener) {
            listener = (SearchTagListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SearchTagListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // Clears the stored record and the tags, then shows the empty view in their place.
                clearHistory();
                clearButton.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.GONE);
                break;
        }
    }

    public interface SearchTagListener {
        void onTagSelected(String keyword);

    }

    /**
     * Removes the stored record first, then empties history and calls onChanged so the tag layout
     * redraws with no tags.
     */
    private void clearHistory() {
        SPUtils.clearTarget(getSelfActivity(), SPUtils.SEARCHRECORD);
        history.clear();
        historyLayout.onChanged();
    }
}
