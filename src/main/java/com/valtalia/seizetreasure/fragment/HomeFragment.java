/*
 * Drives the home tab: a pull-to-refresh page with an image banner, a scrolling message line, a
 * horizontal row of recent wins, a list of in-progress items and a two-column grid of hot styles.
 * initWidget builds the views and adapters, initListener wires clicks and paging, and initData
 * asks the presenter for page 1 with 30 items. The answer comes back through showHomePage, which
 * either replaces every section (loadType 0) or only appends hot styles (loadType 1). When the
 * cached switch value is "0", account balances are also fetched and cached, and the coin label is
 * redrawn from the cache on event_update_account.
 */
package com.valtalia.seizetreasure.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.adapter.RecentlyWinImageAdapter;
import com.valtalia.seizetreasure.adapter.SeizeTreasureGridAdapter;
import com.valtalia.seizetreasure.adapter.SeizeTreasureListAdapter;
import com.valtalia.seizetreasure.base.CustomBaseApplication;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.bean.HomePageBean;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.contract.HomePageView;
import com.valtalia.seizetreasure.contract.PagingPresenter;
import com.valtalia.seizetreasure.presenter.HomePresenter;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.valtalia.seizetreasure.view.ListDividerDecoration;
import com.valtalia.seizetreasure.view.ScrollTextView;
import com.vellalio.wlhsdkself.business.WLHAccountAssetsInfoCallbackListener;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<PagingPresenter> implements HomePageView {

    private RecyclerView hotRecycler;
    private RecyclerView progressRecycler;
    private RecyclerView recentWinRecycler;
    private MZBannerView banner;
    private ScrollTextView scrollText;
    private SeizeTreasureGridAdapter hotAdapter;
    private SeizeTreasureListAdapter progressAdapter;
    private RecentlyWinImageAdapter recentWinAdapter;
    private TextView recentWinMore;
    private RefreshLayout refreshLayout;
    private TextView coinText;

    /**
     * Current data for each section. Click handlers index these lists by position, so each one
     * must match what its adapter or the banner shows; showHomePage replaces them wholesale.
     */
    List<HomePageBean.CarouselListBean> carouselList = new ArrayList<>();
    List<SeizeTreasureBean> hotStyleList = new ArrayList<>();
    List<SeizeTreasureBean> progressList = new ArrayList<>();
    List<RecentlyWinBean> recentWins = new ArrayList<>();
    /**
     * Set once a hot-style page returns fewer than 30 items. After that, load-more requests are
     * answered without a network call until a pull-down clears it.
     */
    private boolean noMoreData;
    /**
     * One-based page of hot styles, requested with a page size of 30.
     */
    private int page = 1;

    /**
     * Recent wins arrive inside showHomePage instead, so this callback is left empty.
     */
    @Override
    public void showRecentlyWins(ArrayList<RecentlyWinBean> recentWins) {
    }

    /**
     * Hands the carousel list to the banner, which asks the factory for a BannerHolder to build
     * the pages' views.
     */
    private void showBanners(List<HomePageBean.CarouselListBean> carouselList) {
        banner.setPages(carouselList, new MZHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createViewHolder() {
                return new BannerHolder();
            }
        });
    }

    /**
     * Replaces the messages of the scrolling text line and starts it moving.
     */
    private void showMessageList(List<String> list) {
        scrollText.setList(list);
        scrollText.startScroll();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showMessage(errorMessage);
    }

    // 0: refresh the whole page, 1: append the next page of hot styles
    public int loadType = 0;
    /**
     * Balances, overwritten both by loadAccountInfo and by onBaseEvent reading the cache.
     */
    private ArrayList<AccountInfoBean> accountInfos = new ArrayList<>();
    /**
     * Currency codes sent with the balance request; initData fills them before loadAccountInfo
     * runs.
     */
    private ArrayList<String> currencyCodes = new ArrayList<>();


    @Override
    protected void initData() {
        // Page 1 is requested while loadType is still 0, so the answer fills every section.
        loadHotStyles();
        reviewFlag = CacheUtils.getSwitchBean().s_shenhe;
        currencyCodes.add("rmb");
        currencyCodes.add("yb");
        currencyCodes.add("dbb");
        if (reviewFlag.equals("0")) {
            loadAccountInfo();
        }
    }

    @Override
    protected void initListener() {
        // Every listener here uses a view or adapter created in initWidget, so initWidget must
        // have run first. The banner's index i is a position in carouselList.
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Type 1 opens the target as a web page. Any other type treats the target as a
                // numeric product id and opens its details with period 0. Integer.valueOf throws
                // NumberFormatException when the target is not a number, for example "12a".
                if (carouselList.get(i).getType() == 1) {
                    Intents.startWebViewActivity(getSelfActivity(), "", carouselList.get(i).getTarget());
                } else {

                    Intents.startProductDetailsActivity(getSelfActivity(), 0, Integer.valueOf(carouselList.get(i).getTarget()));
                }
            }
        });
        recentWinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intents.startProductDetailsActivity(getActivity(), recentWins.get(position).getPeriods(), recentWins.get(position).getProductId());
            }
        });
        progressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intents.startProductDetailsActivity(getActivity(), progressList.get(position).getPeriods(), progressList.get(position).getProductId());
            }
        });
        // The snatch button in a progress row opens the same product details as tapping the row
        // itself.
        progressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_seize_treasure_list_snatch:
                        Intents.startProductDetailsActivity(getActivity(), progressList.get(position).getPeriods(), progressList.get(position).getProductId());
                        break;
                }
            }
        });
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intents.startProductDetailsActivity(getActivity(), hotStyleList.get(position).getPeriods(), hotStyleList.get(position).getProductId());
            }
        });
        // Likewise, the grid's snatch button leads to the same details as tapping the grid item.
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_seize_treasure_grid_snatch:
                        Intents.startProductDetailsActivity(getActivity(), hotStyleList.get(position).getPeriods(), hotStyleList.get(position).getProductId());
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down restarts paging with page 1, noMoreData cleared and loadType 0, so
                // the answer rebuilds every section and not just the hot styles.
                page = 1;
                noMoreData = false;
                loadType = 0;
                loadHotStyles();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more moves to the next page and sets loadType 1. It stays 1 until the next
                // pull-down, so every later answer is treated as an append; after two pull-ups
                // page is 3.
                page++;
                loadType = 1;
                loadHotStyles();
            }
        });
    }


    @Override
    protected void initWidget(View root) {

        coinText = root.findViewById(R.id.tv_coin_num);
        refreshLayout = (RefreshLayout) root.findViewById(R.id.refresh_layout);
        banner = root.findViewById(R.id.mz_banner);
        scrollText = root.findViewById(R.id.scroll_txt);
        recentWinMore = root.findViewById(R.id.tv_recent_win_more);

        hotRecycler = root.findViewById(R.id.hot_30s_style);
        // The adapter starts on hotStyleList, which appendHotStyles later rebinds to the adapter's
        // own data list.
        hotRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hotAdapter = new SeizeTreasureGridAdapter(R.layout.item_hot_style, hotStyleList);
        hotRecycler.setAdapter(hotAdapter);

        progressRecycler = root.findViewById(R.id.seizing_recycler);
        progressRecycler.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false));

        // Puts a 1-high light grey divider between progress rows, with insets 5 and 10 as
        // ListDividerDecoration uses them.
        ListDividerDecoration decoration = new ListDividerDecoration(getActivity());
        decoration.setDividerHeight(1);
        decoration.setDividerColor(Color.parseColor("#ffcdcdcd"));
        decoration.setInsets(5, 10);
        progressRecycler.addItemDecoration(decoration);


        progressAdapter = new SeizeTreasureListAdapter(R.layout.item_seizing, progressList);
        progressRecycler.setAdapter(progressAdapter);

        recentWinRecycler = root.findViewById(R.id.recently_recycler);
        recentWinRecycler.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.HORIZONTAL, false));
        recentWinAdapter = new RecentlyWinImageAdapter(R.layout.item_recently_win, recentWins);
        recentWinRecycler.setAdapter(recentWinAdapter);

        // The fragment itself listens for taps on the "more" link; widgetClick below matches this
        // view's id.
        recentWinMore.setOnClickListener(this);

    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        switch (event.getCode()) {
            case "event_update_account":
                // Shows the valid money of the account whose code is "dbb". The cast to int drops
                // the fraction, so 12.9 becomes 12. With no such account the label shows 0, and
                // with several the last one wins.
                accountInfos = CacheUtils.getAccountInfo();
                double dbb = 0.0;
                for (int i = 0; i < CacheUtils.getAccountInfo().size(); i++) {
                    if (CacheUtils.getAccountInfo().get(i).getAccountCode().equals("dbb")) {
                        dbb = accountInfos.get(i).getValidMoney();
                    }
                }
                coinText.setText("我的金币：" + (int) dbb);
                break;
        }
    }

    /**
     * Switch value read in initData; only "0" leads to the balance request.
     */
    private String reviewFlag;

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }


    /**
     * Static, so it holds no reference to the fragment. Each instance keeps the image view it
     * created, and onBind loads the carousel image into it through the application context.
     */
    public static class BannerHolder implements MZViewHolder<HomePageBean.CarouselListBean> {

        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_view_item, null);
            bannerImage = view.findViewById(R.id.iv_banner_image);

            return view;
        }

        @Override
        public void onBind(Context context, int i, HomePageBean.CarouselListBean data) {
            GlideUtils.setNativeUrl(CustomBaseApplication.getAppContext(), data.getImg(), bannerImage);
        }
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recent_win_more:
                Intents.startRecentlyWinActivity(getSelfActivity());
                break;
        }
    }

    /**
     * The banner stops paging while the fragment is paused and starts again in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        banner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.start();
    }

    /**
     * getPresenter() in loadHotStyles returns this HomePresenter, which is bound to the fragment
     * as its view.
     */
    @Override
    public HomePresenter onBindPresenter() {
        return new HomePresenter(this);
    }


    /**
     * Ends the pull-down spinner even on failure so the header closes, and the old content stays
     * on screen.
     */
    @Override
    public void showHomePageError(String msg) {
        showMessage(msg);
        refreshLayout.finishRefresh(true);
    }

    /**
     * With noMoreData set, no request is made and the load-more footer is only closed; onLoadMore
     * has still advanced page.
     */
    private void loadHotStyles() {
        if (noMoreData) {
            refreshLayout.finishLoadMore(true);
        } else {
            getPresenter().loadHomePage(page, 30);
        }
    }


    private void loadAccountInfo() {
        // On success the parsed balances become accountInfos and are written to the cache, where
        // onBaseEvent reads them.
        WLHAccountUtils.assetsInfo(currencyCodes, new WLHAccountAssetsInfoCallbackListener() {
            @Override
            public void onAssetsInfoSuccess(String s) {
                accountInfos = AccountInfoBean.getBeans(s);
                CacheUtils.setAccountInfoList(accountInfos);
            }
        });
    }

    /**
     * A page of fewer than 30 items ends paging: page 2 with 12 items sets noMoreData and marks
     * the adapter's load-more as ended. On page 1 both lists are emptied first. Afterwards
     * hotStyleList is rebound to the adapter's data so that grid clicks see the appended items.
     */
    public void appendHotStyles(List<SeizeTreasureBean> list) {
        if (list.size() < 30) {
            noMoreData = true;
            hotAdapter.loadMoreEnd(true);
        }
        if (page == 1) {
            hotStyleList.clear();
            hotAdapter.getData().clear();
        }
        hotAdapter.addData(list);
        hotStyleList = hotAdapter.getData();
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showHomePage(HomePageBean homePageBean) {
        // loadType 0 replaces all sections through setNewData and resets the banner and messages.
        // noMoreData is not touched here, so a short first page still allows load-more. Any other
        // loadType appends hot styles only.
        if (loadType == 0) {
            carouselList = homePageBean.getCarouselList();
            recentWins = homePageBean.getIndianaCodeList();
            progressList = homePageBean.getProgressList();
            hotStyleList = homePageBean.getHotStyleList();
            recentWinAdapter.setNewData(recentWins);
            progressAdapter.setNewData(progressList);
            hotAdapter.setNewData(hotStyleList);
            showBanners(carouselList);
            showMessageList(homePageBean.getMsgList());
            refreshLayout.finishRefresh(true);
        } else {
            appendHotStyles(homePageBean.getHotStyleList());
        }
    }
}
