/*
 * Carries a payment outcome as a status, an optional message and an optional data map, and
 * serializes them to JSON with Gson. Static factories set the status and fill only the fields that
 * status uses; success() without data leaves msg and data null. toJsonString nests the status's
 * value and key in a two-entry map under one key, puts msg beside it and adds data only when it is
 * non-null.
 */
package com.chaos.plugin.iap.model;

import app.codec.Codec;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.HashMap;

@Keep
public class IAPResult {
	private IAPResultStatus status;
	/**
	 * Held by reference; setData and the factories keep the caller's map, so later changes to it
	 * show up in toJsonString.
	 */
	private HashMap<String, Object> data;
	/**
	 * 描述信息
	 */
	private String msg;

	/**
	 * 成功
	 */
	public static IAPResult success() {
		IAPResult result = new IAPResult();
		result.setStatus(IAPResultStatus.SUCCESS);
		return result;
	}

	/**
	 * 失败
	 */
	public static IAPResult fail(String msg) {
		IAPResult result = new IAPResult();
		result.setStatus(IAPResultStatus.FAIL);
		result.setMsg(msg);
		return result;
	}


	/**
	 * 取消支付
	 */
	public static IAPResult cancel(String msg) {
		IAPResult result = new IAPResult();
		result.setStatus(IAPResultStatus.CANCEL);
		result.setMsg(msg);
		return result;
	}

	/**
	 * 未安装
	 */
	public static IAPResult notInstall(String msg) {
		IAPResult result = new IAPResult();
		result.setStatus(IAPResultStatus.NOT_INSTALL);
		result.setMsg(msg);
		return result;
	}

	/**
	 * 不支持
	 */
	public static IAPResult notSupport(String msg) {
		IAPResult result = new IAPResult();
		result.setStatus(IAPResultStatus.NOT_SUPPORT);
		result.setMsg(msg);
		return result;
	}

	/**
	 * 成功
	 */
	public static IAPResult success(HashMap<String, Object> data) {
		IAPResult result = new IAPResult();
		result.setStatus(IAPResultStatus.SUCCESS);
		result.setData(data);
		return result;
	}

	/**
	 * 失败
	 */
	public static IAPResult fail(String msg, HashMap<String, Object> data) {
		IAPResult result = new IAPResult();
		result.setStatus(IAPResultStatus.FAIL);
		result.setMsg(msg);
		result.setData(data);
		return result;
	}

	public HashMap<String, Object> getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public IAPResultStatus getStatus() {
		return status;
	}

	public void setData(HashMap<String, Object> data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(IAPResultStatus status) {
		this.status = status;
	}

	public String toJsonString() {
		HashMap<String, Object> root = new HashMap<String, Object>(5);
		// Any exception while building the map is printed and swallowed; a null status, for
		// example, fails before anything is added to root, so an empty JSON object is returned.
		try {
			HashMap<String, Object> status = new HashMap<String, Object>(2);
			status.put(Codec.transform(new byte[]{},new byte[]{}), this.status.getValue());
			status.put(Codec.transform(new byte[]{},new byte[]{}), this.status.getKey());
			root.put(Codec.transform(new byte[]{},new byte[]{}), status);
			root.put(Codec.transform(new byte[]{},new byte[]{}), msg);
			// With no data the key is omitted altogether instead of being written with a null
			// value.
			if (data != null)
				root.put(Codec.transform(new byte[]{},new byte[]{}), data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Gson().toJson(root);
	}
}
