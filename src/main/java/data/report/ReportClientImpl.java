/*
 * Uploads data reports and log messages through RPC service proxies that are built once per
 * process. getInstance keeps one shared client. uploadReport clears the static lastResult, starts
 * an UploadTask thread that fills it in, and polls until a result appears or the wait runs out.
 * logCollect calls the bug-track service directly and reads a success flag from its JSON reply.
 */
package data.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.ReportUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClientImpl implements ReportService {

    public w rpcFactory = null;
    
    public BugTrackMessageService bugTrackService = null;
    public DataReportService reportService = null;
    
    /**
     * Shared client created on the first getInstance call; later calls return it whatever context
     * or app key they pass.
     */
    public static ReportClientImpl instance = null;
    
    /**
     * Written by UploadTask through setLastResult and polled by uploadReport; null means no result
     * has arrived yet.
     */
    public static DataReportResult lastResult;
    
    /**
     * Both proxies come from one factory, built with the same config that holds the app key.
     */
    public ReportClientImpl(Context context, String appKey) {
        aa cfg = new aa();
        cfg.a(appKey);
        
        rpcFactory = new h(context);
        
        bugTrackService = rpcFactory.a(BugTrackMessageService.class, cfg);
        reportService = rpcFactory.a(DataReportService.class, cfg);
    }
    
    public static synchronized ReportClientImpl getInstance(Context context, String appKey) {
        if (instance == null) {
            instance = new ReportClientImpl(context, appKey);
        }
        return instance;
    }

    @Override
	public DataReportResult uploadReport(DataReportRequest dataReportRequest) throws InterruptedException {
        DataReportResult ret = null;
        
        if (dataReportRequest == null) {
            return ret;
        }
        
        if (reportService != null) {
            // Waiting for the latest result.
            lastResult = null;
            new Thread(new UploadTask(this, dataReportRequest)).start();
            // Starts at 300000 ms; counting down by 50 while the count stays at or above zero
            // allows up to 6001 sleeps, about five minutes, before null is returned.
            int waitingMillis = 60 * 5 * 1000;

            while (lastResult == null && waitingMillis >= 0) {
                Thread.sleep(50);;
                waitingMillis -= 50;
            };
        }
        
        // When reportService is null, no upload runs and lastResult is not reset, so this returns
        // whatever an earlier upload left.
        ret = lastResult;
        
        return ret;
	}

    @Override
    public boolean logCollect(String logMsg) throws JSONException {
        boolean ret = false;
        
        if (ReportUtils.isEmpty(logMsg)) {
            return ret;
        }
        
        if (bugTrackService != null) {
            String result = null;
            
            try {
                // Any failure of this call leaves result null, so the method returns false.
                result = bugTrackService.logCollect(ReportUtils.simplify(logMsg));
            } catch (Throwable e) {
                // ignored: a failed call leaves the result empty
            }
            
            if (!ReportUtils.isEmpty(result)) {
                // Malformed JSON, or a reply without a success key, throws JSONException to the
                // caller.
                ret = (Boolean) new JSONObject(result).get("success");
            }
        }
        
        return ret;
    }

    /**
     * UploadTask calls this to hand its result to the polling loop in uploadReport.
     */
    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    public static DataReportService reportServiceOf(ReportClientImpl clientImpl) {
        return clientImpl.reportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }
}
