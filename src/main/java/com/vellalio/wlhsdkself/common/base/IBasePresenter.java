package com.vellalio.wlhsdkself.common.base;

/**
 * 功能描述:业务Presenter接口的父接口
 */
public interface IBasePresenter extends IBaseXPresenter {
}
