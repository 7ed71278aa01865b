// Stand-in for the media player library's DRM session event listener (only named here).
package app.report;

public interface ReportSink {
}
