// Stand-in for the crash and upgrade SDK's start report (renamed report.Reporter): nothing to send here.
package report;

public final class Reporter {
    public static void report() {
    }
}
