/*
 * Shows the product catalogue as three linked lists: sort tabs at the top, categories down the
 * side and a paged product list. ClassifyPresenter first loads the categories. showClassifyTabs
 * then picks the first one and asks for page 1, and each result comes back through
 * showSeizeTreasures. A tap on a tab or category posts an update event, and onEvent answers it by
 * resetting to page 1 and reloading. Scrolling to the end asks for the next page, and pageNumber
 * and noMoreData together decide whether another request is sent.
 */
package com.valtalia.seizetreasure.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.ClassifyTabAdapter;
import com.valtalia.seizetreasure.adapter.SeizeTreasureAdapter;
import com.valtalia.seizetreasure.adapter.TextTabAdapter;
import com.valtalia.seizetreasure.bean.ClassifyTabBean;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.contract.SeizeTreasureView;
import com.valtalia.seizetreasure.contract.TreasureDetailPresenter;
import com.valtalia.seizetreasure.presenter.ClassifyPresenter;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseFragment<TreasureDetailPresenter> implements SeizeTreasureView {

    private ClassifyTabBean selectedClassifyTab;
    private int selectedClassifyIndex;
    private String selectedTopTab;
    /**
     * Each list is handed to its adapter in initWidget, so it must be filled in place and followed
     * by a notify call for the adapter to show the change.
     */
    private List<String> topTabNames = new ArrayList<>();
    private List<ClassifyTabBean> classifyTabs = new ArrayList<>();
    private List<SeizeTreasureBean> products = new ArrayList<>();
    private ClassifyTabAdapter classifyAdapter;
    private SeizeTreasureAdapter productAdapter;
    private RecyclerView productList;
    private RecyclerView classifyTabList;
    private LinearLayout searchLayout;
    private RecyclerView topTabList;
    private TextTabAdapter topTabAdapter;
    /**
     * Page requested next, counting from 1. Load-more raises it, a failed load lowers it again,
     * and a sort or category change puts it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Set once a page comes back shorter than 30 items. From then on loadProducts sends no request
     * until a category or sort change clears the flag.
     */
    private boolean noMoreData;

    @Override
    protected void initData() {
        topTabNames.add("即将开奖");
        topTabNames.add("人气");
        topTabNames.add("最新");
        // The first sort name is the default, so the first product request already carries a sort
        // value.
        selectedTopTab = topTabNames.get(0);
        // The names were added straight into the list the adapter already holds, so the adapter
        // must be told to redraw them.
        topTabAdapter.notifyDataSetChanged();
        getPresenter().loadClassifyTabs();
    }

    @Override
    protected void initListener() {
        topTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                topTabAdapter.setSelected(position);
                selectedTopTab = topTabNames.get(position);
                // The list is not reloaded here. Posting the event lets onEvent reset paging
                // before it loads, and the same path serves category taps.
                EventBus.getDefault().post(new BaseEvent("event_update_classify_content"));
            }
        });
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedClassifyIndex = position;
                classifyAdapter.setSelected(position);
                // Reads from the list most recently handed over by showClassifyTabs, so the
                // position matches the adapter's data.
                selectedClassifyTab = classifyTabs.get(position);
                EventBus.getDefault().post(new BaseEvent("event_update_classify_content"));
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes products, which after each page is the adapter's own data list,
                // so it matches the row that was tapped.
                Intents.startProductDetailsActivity(ProductListFragment.this.getSelfActivity(), products.get(position).getPeriods(), products.get(position).getProductId());
            }
        });
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the request fails, showLoadError
                // lowers it again. For example, page 2 fails, pageNumber goes back to 1, and the
                // next load-more asks for page 2 again.
                pageNumber++;
                loadProducts();
            }
        });
        productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initWidget(View view) {
        this.searchLayout = view.findViewById(R.id.ll_search);
        this.searchLayout.setOnClickListener(this);
        this.topTabList = view.findViewById(R.id.rv_topTab);
        // Three columns, vertical.
        this.topTabList.setLayoutManager(new GridLayoutManager(this.getActivity(), 3, RecyclerView.VERTICAL, false));
        this.topTabAdapter = new TextTabAdapter(R.layout.rv_item_top_tab, this.topTabNames);
        this.topTabList.setAdapter(this.topTabAdapter);
        this.classifyTabList = view.findViewById(R.id.rv_classify);
        this.classifyTabList.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false));
        this.classifyAdapter = new ClassifyTabAdapter(R.layout.rv_item_classify, this.classifyTabs);
        this.classifyTabList.setAdapter(this.classifyAdapter);
        this.productList = view.findViewById(R.id.rv_products);
        this.productList.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false));
        // The adapter is built on the products list, so showSeizeTreasures can clear it and have
        // the adapter see the change.
        this.productAdapter = new SeizeTreasureAdapter(R.layout.rv_item_product, this.products);
        this.productList.setAdapter(this.productAdapter);
    }

    @Override
    public void showSeizeTreasures(ArrayList<SeizeTreasureBean> list) {
        // a page shorter than the page size is the last one
        if (list.size() < 30) {
            noMoreData = true;
            productAdapter.loadMoreEnd();
        } else {
            // A full page opens paging again, also after a short page of a category left before.
            noMoreData = false;
            productAdapter.loadMoreComplete();
        }
        // Only a first page replaces the list. Later pages are appended after the rows already
        // shown.
        if (pageNumber == 1) {
            products.clear();
            productAdapter.getData().clear();
        }
        productAdapter.addData(list);
        // After addData, products points at the adapter's own list, so item clicks index the same
        // data the rows show.
        products = productAdapter.getData();
    }

    @Override
    public void showLoadError(String msg) {
        super.showMessage(msg);
        // The page that failed is asked for again when the footer is tapped.
        pageNumber--;
        productAdapter.loadMoreFail();
    }

    @Override
    protected void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);
        String evCode = baseEvent.getCode();
        // Only the update code posted by the tab and category clicks matches. Any other code gives
        // -1 and is ignored.
        if ((evCode.hashCode() != -736530481 || !evCode.equals("event_update_classify_content") ? -1 : 0) == 0) {
            // Starting over at page 1 with noMoreData cleared lets a category whose last page was
            // short be paged again.
            pageNumber = 1;
            noMoreData = false;
            loadProducts();
        }
    }

    @Override
    public void showClassifyTabsError(String msg) {
        super.showMessage(msg);
    }

    @Override
    protected void widgetClick(View view) {
        if (view.getId() == R.id.ll_search) {
            Intents.startProductsSearchActivity(this.getActivity());
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.frag_product_list;
    }

    @Override
    public void showClassifyTabs(ArrayList<ClassifyTabBean> list) {
        // Expects at least one category, because get(0) on an empty list throws. The first entry
        // becomes the selection, and products load for it right away.
        this.classifyTabs = list;
        classifyAdapter.setNewData(classifyTabs);
        selectedClassifyTab = classifyTabs.get(0);
        loadProducts();
    }

    @Override
    public ClassifyPresenter onBindPresenter() {
        return new ClassifyPresenter(this);
    }

    public void loadProducts() {
        // With no more data, it returns without sending a request, so extra load-more calls after
        // the last page never reach the network.
        if (noMoreData) {
            // no further pages: only close the load-more footer, deferred while the list is laying out
            try {
                // While RecyclerView is computing its layout, loadMoreEnd is posted to the next
                // frame instead of run at once. When no layout is in progress, nothing is called
                // here.
                if (productList.isComputingLayout()) {
                    productList.post(new Runnable() {
                        @Override
                        public void run() {
                            productAdapter.loadMoreEnd();
                        }
                    });
                }
            } catch (Throwable e) {
                WLHLogUtils.d(e.getMessage());
            }
            return;
        }
        // The request carries the category id, the name of the chosen sort, the page and a fixed
        // size of 30. This size is the same threshold showSeizeTreasures uses to detect the last
        // page.
        getPresenter().loadTreasureList(selectedClassifyTab.getProductTypeId(), selectedTopTab, pageNumber, 30);
    }
}
