/*
 * Immutable; the success flag is fixed when the result is built.
 */
package app.equity2;

/**
 * 订单提交结果
 */
public final class EquityResult {
    private final boolean success;

    public EquityResult(boolean success) {
        this.success = success;
    }

    public final boolean isSuccess() {
        return success;
    }
}
