/*
 * Callbacks for the home page: its content, recent wins, and two separate error messages, one
 * general and one for the home-page load.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.HomePageBean;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 首页控制器
 */

public interface HomePageView extends IBaseView {
    public void showHomePage(HomePageBean homePageBean);

    public void showRecentlyWins(ArrayList<RecentlyWinBean> recentlyWins);

    public void showErrorMessage(String errorMessage);

    public void showHomePageError(String errorMessage);
}
