/*
 * Runs one report upload on a background thread and publishes its outcome into ReportClientImpl's
 * static lastResult, which ends the polling loop in uploadReport.
 */
package data.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.ReportUtils;

public class UploadTask implements Runnable {

    public final ReportClientImpl client;
    public final DataReportRequest request;

    public UploadTask(ReportClientImpl client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // Stores the service's reply as is; a null reply leaves lastResult null, so the
            // waiting caller keeps polling until its timeout.
            ReportClientImpl.setLastResult(ReportClientImpl.reportServiceOf(client).reportData(request));
        } catch (Throwable e) {
            // Any error still yields a non-null result, marked unsuccessful with the stack trace
            // in resultCode, so the waiting caller returns promptly.
            ReportClientImpl.setLastResult(new DataReportResult());
            ReportClientImpl.getLastResult().success = false;
            ReportClientImpl.getLastResult().resultCode = "static data rpc upload error, " + ReportUtils.getStackTrace(e);
            
            ReportUtils.getStackTrace(e);
        }
    }
}
