package com.galrodex.imkit.helper;

/**
 * 自定义消息的基类,T代表需要传递的消息模型数据类型
 * @param <T>
 */
public class CustomBaseMessage<T> {
}
