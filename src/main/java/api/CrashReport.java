package api;

import java.io.Serializable;

import elneVia.CacheMode;
import elneVia.FileStore;
import elneVia.ReportWriter;

/**
 * A crash report being collected: its files, its entries, and how its files are remembered once
 * uploaded.
 */
public interface CrashReport extends Serializable {
    FileStore getStore();

    ReportWriter getEntries();

    void setHandler(String tag, CacheMode mode);
}
