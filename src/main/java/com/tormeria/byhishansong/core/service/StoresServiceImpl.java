/*
 * Adds stores and lists them on the delivery platform through RestTemplateUtils.commonRequest,
 * with URLs built from shansong.domain-name.
 */
package com.tormeria.byhishansong.core.service;

import com.alibaba.fastjson.TypeReference;
import com.tormeria.byhishansong.core.common.constants.CommonConstants;
import com.tormeria.byhishansong.core.utils.RestTemplateUtils;
import com.tormeria.byhishansong.core.vo.AddStoresVo;
import com.tormeria.byhishansong.core.vo.StoresInfoVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class StoresServiceImpl implements StoresService {

    @Value("${shansong.domain-name}")
    private String domainName;

    @Override
    public BaseResponse<String> addStores(AddStoresVo addStoresVo) {
        // AddStoresVo is sent as the payload; the reply's data, read as a String, is the new
        // store's id in the tests.
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.ADD_STORES, addStoresVo, String.class);
    }

    @Override
    public BaseResponse<List<StoresInfoVo>> getListStores() {
        // The list query has no payload, and TypeReference keeps the StoresInfoVo element type.
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.GET_LIST_STORES, null,
                new TypeReference<List<StoresInfoVo>>() {}.getType());
    }
}
