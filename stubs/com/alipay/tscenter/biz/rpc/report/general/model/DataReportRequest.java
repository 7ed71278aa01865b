// Stand-in for the Alipay tscenter data report request model (not served).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
