/*
 * Contract for merchant store operations: adding a store from AddStoresVo and listing all stores,
 * each result wrapped in BaseResponse. AuthorizationController calls both methods directly.
 */
package com.tormeria.byhishansong.core.service;

import com.tormeria.byhishansong.core.vo.AddStoresVo;
import com.tormeria.byhishansong.core.vo.StoresInfoVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

public interface StoresService {
    /**
     * 新增门店
     * @param addStoresVo
     * @return
     */
    BaseResponse<String> addStores(AddStoresVo addStoresVo);
    /**
     * 查询所有门店
     * @return
     */
    BaseResponse<List<StoresInfoVo>> getListStores();
}
