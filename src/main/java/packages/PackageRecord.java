/*
 * Holds an update offer in public fields, filled from a download record with package info, or from
 * intent extras. writeToIntent and fromIntent use the same pr_ keys, so a record survives a round
 * trip through an Intent. Prefix checks on path classify the link. isOutdated compares two stored
 * versions, while getInstallState asks the package manager live.
 */
package packages;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.download3.DownloadInfo;

/**
 * An update offer for a package: where it comes from, how it is shown and which flags it carries.
 * The kind follows from the path: a market link, a web page, or any other (deep) link.
 */
public class PackageRecord {

    public String packageName;
    public int version;
    public int installedVersion;
    public String path;
    public String source;
    public String channel;
    public String hash;
    public String appLabel;
    public String signature;
    public String stamp;
    public String region;
    public String key;
    public int flags;

    public PackageRecord() {
    }

    /**
     * Both version and installedVersion start at the package's versionCode, so isOutdated stays
     * false until version is set again, as PackageResolver does.
     */
    public PackageRecord(DownloadInfo info, PackageInfo pkgInfo) {
        this.packageName = info.packageName;
        this.path = info.url;
        this.source = info.referer;
        this.appLabel = info.title;
        this.signature = info.description;
        this.stamp = info.notifyText;
        this.key = info.tag;
        this.flags = info.flags;
        this.version = pkgInfo.versionCode;
        this.installedVersion = pkgInfo.versionCode;
    }

    /**
     * Each flag getter tests one bit of flags; for example flags 48 (16 plus 32) makes isFlag16
     * and isFlag32 true and the others false.
     */
    public boolean isFlag1() { return (flags & 1) != 0; }
    public boolean isFlag16() { return (flags & 16) != 0; }
    public boolean isFlag32() { return (flags & 32) != 0; }
    public boolean isFlag64() { return (flags & 64) != 0; }
    public boolean isFlag128() { return (flags & 128) != 0; }
    public boolean isFlag256() { return (flags & 256) != 0; }
    public boolean isFlag512() { return (flags & 512) != 0; }

    public boolean hasDefaultPrefix() {
        // The prefix match is case-sensitive.
        return path != null && path.startsWith("market://");
    }

    public boolean isTagged() {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public boolean isPlain() {
        return path != null && !path.isEmpty() && !hasDefaultPrefix() && !isTagged();
    }

    public boolean isOutdated() {
        // For example, offered 12 and installed 10 gives true; equal versions give false.
        return version > installedVersion;
    }

    /** 0 not installed, 1 installed older than the offer, 2 installed at the offered version or newer. */
    public int getInstallState(Context context) {
        try {
            // Any exception, including a package that is not installed, gives state 0.
            int current = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            // For an offer of 12: installed 12 or 13 gives 2, installed 11 gives 1.
            return current >= version ? 2 : 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public void writeToIntent(Intent intent) {
        intent.putExtra("pr_package", packageName);
        intent.putExtra("pr_version", version);
        intent.putExtra("pr_installed", installedVersion);
        intent.putExtra("pr_path", path);
        intent.putExtra("pr_source", source);
        intent.putExtra("pr_channel", channel);
        intent.putExtra("pr_hash", hash);
        intent.putExtra("pr_label", appLabel);
        intent.putExtra("pr_signature", signature);
        intent.putExtra("pr_stamp", stamp);
        intent.putExtra("pr_region", region);
        intent.putExtra("pr_key", key);
        intent.putExtra("pr_flags", flags);
    }

    public static PackageRecord fromIntent(Intent intent) {
        // Only the presence of pr_package decides whether a record is read; every other field may
        // be missing.
        if (intent == null || !intent.hasExtra("pr_package")) {
            return null;
        }
        PackageRecord r = new PackageRecord();
        r.packageName = intent.getStringExtra("pr_package");
        // Missing int extras read as 0 and missing strings as null.
        r.version = intent.getIntExtra("pr_version", 0);
        r.installedVersion = intent.getIntExtra("pr_installed", 0);
        r.path = intent.getStringExtra("pr_path");
        r.source = intent.getStringExtra("pr_source");
        r.channel = intent.getStringExtra("pr_channel");
        r.hash = intent.getStringExtra("pr_hash");
        r.appLabel = intent.getStringExtra("pr_label");
        r.signature = intent.getStringExtra("pr_signature");
        r.stamp = intent.getStringExtra("pr_stamp");
        r.region = intent.getStringExtra("pr_region");
        r.key = intent.getStringExtra("pr_key");
        r.flags = intent.getIntExtra("pr_flags", 0);
        return r;
    }
}
