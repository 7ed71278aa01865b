package app.stats.events;

import android.media.metrics.LogSessionId;

import app.common.Assertions;
import app.common.Util;

public final class LogSessionHolder {

    /** Shared instance; below API 31 it holds no session id. */
    public static final LogSessionHolder DEFAULT_INSTANCE = Util.SDK_INT < 31
            ? new LogSessionHolder()
            : new LogSessionHolder(SessionIdWrapper.NONE);

    public final SessionIdWrapper impl;

    /** Creates an instance without a session id; only valid below API 31. */
    public LogSessionHolder() {
        this((SessionIdWrapper) null);
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public LogSessionHolder(LogSessionId logSessionId) {
        this(new SessionIdWrapper(logSessionId));
    }

    public LogSessionHolder(SessionIdWrapper impl) {
        this.impl = impl;
    }

    /**
     * Returns the wrapped {@link LogSessionId}.
     */
    public LogSessionId getLogSessionId() {
        return Assertions.checkNotNull(impl).logSessionId;
    }

    public static final class SessionIdWrapper {
        public static final SessionIdWrapper NONE =
                new SessionIdWrapper(LogSessionId.LOG_SESSION_ID_NONE);

        public final LogSessionId logSessionId;

        public SessionIdWrapper(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }
}
