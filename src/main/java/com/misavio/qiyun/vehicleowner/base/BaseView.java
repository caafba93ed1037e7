/*
 * View contract: setPresenter gives the view its presenter, the counterpart to
 * BasePresenter.bindView.
 */
package com.misavio.qiyun.vehicleowner.base;

public interface BaseView<T> {
    /**
     * 将P层实例传递给MVP的V层。
     */
    void setPresenter(T presenter);
}
