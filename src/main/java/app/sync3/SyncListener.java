package app.sync3;

/** The owner of a sync's requests: gives the tag that they carry. */
public interface SyncListener {
    String getTag();
}
