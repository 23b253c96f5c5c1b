/*
 * Callbacks a view implements to receive about-us content and test data grouped into lists under
 * string keys.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.AboutBean;
import com.valtalia.seizetreasure.bean.TestDataBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 关于我们控制器
 */

public interface AboutView extends IBaseView {

    public void showAbout(AboutBean aboutBean);

    public void showTestData(HashMap<String, ArrayList<TestDataBean>> testDatas);
}
