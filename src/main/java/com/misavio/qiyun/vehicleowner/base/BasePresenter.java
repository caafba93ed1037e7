/*
 * Presenter contract: bindView gives the presenter its view of type T.
 */
package com.misavio.qiyun.vehicleowner.base;

public interface BasePresenter<T> {
    /**
     * 绑定View
     */
    void bindView(T view);
}
