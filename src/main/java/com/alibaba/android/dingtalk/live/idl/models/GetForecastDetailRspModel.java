/*
 * Response for a forecast's detail, holding its shareable open-live detail and its commerce
 * ability.
 */
package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class GetForecastDetailRspModel implements Marshal {
    public OpenLiveDetailModel openLiveDetailModel;
    public CommerceAbilityModel commerceAbility;

    @Override
    public void decode(int index, Object value) {
    }
}
