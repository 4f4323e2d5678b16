/*
 * Plain holder for a string key and its string value.
 */
package com.evnerix.android.model;

/**
 * Key-Value 数据模型
 */
public final class KeyValue {

	public String key;
	public String value;
}
