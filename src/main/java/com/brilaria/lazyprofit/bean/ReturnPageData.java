/*
 * Holds one page of order results together with the paging state a caller needs to request the
 * next page. fillData loads the list and the server-supplied counters from a JSONObject, and the
 * getters and setters expose each field. toJsonString writes every field plus the orders back out
 * as a JSON string. Fields that fillData does not read, such as currentPage, nextDeadLine and
 * batchId, keep whatever value was set before.
 */
package com.brilaria.lazyprofit.bean;

import app.codec.Codec;

import kotlin.Unit;

import androidx.annotation.Keep;

import runtime.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  分页数据
 */
@Keep
public final class ReturnPageData<T> {

    public int total; //总条数
    public long currentPage; //当前页数
    public long nextPageStart; //下页核对号
    public boolean isEnd;
    /**
     * Starts at -1 and fillData never changes it, so it stays -1 until setNextDeadLine is called.
     */
    public long nextDeadLine = -1; //下一次拉取时间
    public long batchId;    //批次id
    public long endTime; //返回最后一条数据时间戳
    public long version;//数据版本号

    public final long getVersion() {
        return version;
    }

    public final void setVersion(long version) {
        this.version = version;
    }

    /**
     * Starts as an empty list, so isValid returns false until a non-empty list is stored.
     */
    public List<VipOrder> dataList = new ArrayList<>();

    public final boolean isValid() {
        return !dataList.isEmpty();
    }

    public final void fillData(List<VipOrder> question, JSONObject target) {
        Preconditions.checkNotNull(question, Codec.transform(new byte[]{},new byte[]{}));
        Preconditions.checkNotNull(target, Codec.transform(new byte[]{},new byte[]{}));
        // Stores the caller's list itself, so later changes to that list show up in this page.
        dataList = question;
        total = target.optInt(Codec.transform(new byte[]{},new byte[]{}), 0);
        // isEnd becomes true only when the flag equals exactly 1. A missing key reads as 0, and a
        // value of 2 also gives false.
        if (target.optInt(Codec.transform(new byte[]{},new byte[]{}), 0) == 1) {
            isEnd = true;
        } else {
            isEnd = false;
        }
        // Missing keys default to 0 for nextPageStart, endTime and version.
        nextPageStart = target.optLong(Codec.transform(new byte[]{},new byte[]{}), 0);
        endTime = target.optLong(Codec.transform(new byte[]{},new byte[]{}), 0);
        version = target.optLong(Codec.transform(new byte[]{},new byte[]{}), 0);
    }

    public final long getNextDeadLine() {
        return nextDeadLine;
    }

    public final void setNextDeadLine(long nextDeadLine) {
        this.nextDeadLine = nextDeadLine;
    }

    public final long getCurrentPage() {
        return currentPage;
    }

    public final void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    public final long getBatchId() {
        return batchId;
    }

    public final void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final long getNextPageStart() {
        return nextPageStart;
    }

    public final void setNextPageStart(long nextPageStart) {
        this.nextPageStart = nextPageStart;
    }

    public final boolean isEnd() {
        return isEnd;
    }

    public final void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public final int getTotal() {
        return total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final List<VipOrder> getDataList() {
        return dataList;
    }

    public final void setDataList(List<VipOrder> dataList) {
        Preconditions.checkNotNull(dataList, Codec.transform(new byte[]{},new byte[]{}));
        this.dataList = dataList;
    }

    public final String toJsonString() {
        try {
            JSONObject json = new JSONObject();
            json.put(Codec.transform(new byte[]{},new byte[]{}), total);
            json.put(Codec.transform(new byte[]{},new byte[]{}), currentPage);
            json.put(Codec.transform(new byte[]{},new byte[]{}), nextPageStart);
            json.put(Codec.transform(new byte[]{},new byte[]{}), isEnd);
            json.put(Codec.transform(new byte[]{},new byte[]{}), nextDeadLine);
            json.put(Codec.transform(new byte[]{},new byte[]{}), batchId);
            json.put(Codec.transform(new byte[]{},new byte[]{}), endTime);
            json.put(Codec.transform(new byte[]{},new byte[]{}), version);
            // If any order's toJson throws, the partly filled array is dropped and Unit.INSTANCE
            // is written under the list key instead, so the rest of the JSON is still returned.
            Object orders;
            try {
                JSONArray array = new JSONArray();
                orders = array;
                for (VipOrder order : dataList) {
                    array.put(order.toJson());
                }
            } catch (Exception e) {
                e.printStackTrace();
                orders = Unit.INSTANCE;
            }
            json.put(Codec.transform(new byte[]{},new byte[]{}), orders);
            String result = json.toString();
            Preconditions.checkExpressionNotNull(result, Codec.transform(new byte[]{},new byte[]{}));
            return result;
        } catch (Throwable throwable) {
            // Any failure, including the checked JSONException from put, is rethrown unchanged
            // without this method having to declare it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to the erased type E is unchecked, so the original throwable is thrown as it
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(...), and
        // the method never actually returns.
        throw (E) thrown;
    }

}
