/*
 * Contract for sending a data report, which may block the caller, and for posting one log message
 * with a success flag.
 */
package data.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface ReportService {

    public DataReportResult uploadReport(DataReportRequest dataReportRequest) throws InterruptedException;

    public boolean logCollect(String log) throws JSONException;

}
