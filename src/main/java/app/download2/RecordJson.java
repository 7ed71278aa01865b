package app.download2;

/**
 * The parts a download is fetched in.
 */
public final class RecordJson {

    /** One part: where it starts and how long it is, how far it got, and how its last try ended. */
    public static class Record {
        public int index;
        public long offset;
        public long length;
        public long lastUpdate;
        public int priority;
        public int retryCount;
        public int expiresAt;
        public int flags;

        public Record(int index, long offset, long length) {
            this.index = index;
            this.offset = offset;
            this.length = length;
        }
    }
}
