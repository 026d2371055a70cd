/*
 * Holds a payment result code and payment channel; unlike its neighbours, it is not Serializable.
 */
package com.galrodex.model.bean.local

data class PayResultBean(
    //支付结果
    val payResultCode: Int,
    //支付渠道
    val payChannel: Int
)
