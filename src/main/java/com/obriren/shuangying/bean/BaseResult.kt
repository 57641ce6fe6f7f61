/*
 * Adapts a server response to IResult, where success means status equals 200.
 */
package com.obriren.shuangying.bean

import network.IResult

data class BaseResult<T>(
    val status: Int,
    val message: String,
    val datas: T
) :
    IResult<T> {

    override fun code(): Int {
        return status
    }

    override fun isSuccess(): Boolean {
        return code() == 200
    }

    override fun msg(): String {
        return message
    }

    override fun data(): T {
        return datas
    }
}
