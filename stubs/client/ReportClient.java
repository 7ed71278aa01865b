// Stand-in for the security SDK's report client type (outside code, not served).
package client;

public interface ReportClient {
}
