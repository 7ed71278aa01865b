/*
 * Decides whether the device looks rooted by running a sequence of probes from isRooted, which
 * stops at the first probe that reports true. The probes look up installed packages from two
 * PathLists name lists, test files under PathLists.getSearchPaths, and parse the output of shell
 * commands for property and mount lines. They also read Build.TAGS and check whether a command
 * prints anything. The package probes need the context passed to the constructor. The command
 * helpers readProps and readMounts return null on failure, and their callers treat that as no
 * finding.
 */
package app.safety.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.codec.StringCodec;
import jLilj.ObjectSink;
import jLilj.PathLists;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class RootDetector {
    /**
     * Used only to get a PackageManager; when it is null, every package probe reports false
     * instead of throwing.
     */
    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    // 各种检测特征
    public final boolean checkExtraPackages(String[] extraPackages) {
        // Starts from PATTERNS_B; a null or empty extra array leaves only the built-in list, and
        // checkKnownExtraPackages relies on that.
        List<String> allPackages = new ArrayList<>();
        allPackages.addAll(Arrays.asList(PathLists.PATTERNS_B));
        
        // 包名
        if (extraPackages != null && extraPackages.length > 0) {
            allPackages.addAll(Arrays.asList(extraPackages));
        }
        return isAnyPackageInstalled(allPackages);
    }

    public final boolean checkKnownPackages() {
        return checkPackageNames((String[]) null);
    }
    
    public final boolean checkKnownExtraPackages() {
        return checkExtraPackages((String[]) null);
    }

    public final boolean checkSecondaryFile() {
        return checkFileExists(StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    public final boolean checkCommandOutput() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // True as soon as the process prints one line on standard output; any failure,
            // including a failing exec, counts as false, and the process is destroyed either way.
            return reader.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
    
    public final boolean checkPropertyValues() {
        boolean result = false;
        Map<String, String> expectedProps = new HashMap<>();
        
        expectedProps.put(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}));
        expectedProps.put(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}));
        
        String[] lines = readProps();
        // A null result means the command could not run or printed nothing, so no property can
        // match.
        if (lines == null) {
            return false;
        }

        // Every line is tested against every key, and result only moves from false to true, so all
        // matches are reported instead of stopping at the first.
        for (String line : lines) {
            for (String key : expectedProps.keySet()) {
                if (line.contains(key)) {
                    String expectedValue = expectedProps.get(key);
                    // The line must contain the key and, separately, the expected value with the
                    // decoded prefix and suffix around it; the two need not be next to each other.
                    expectedValue = StringCodec.decode(new byte[]{}, new byte[]{}) + expectedValue
                            + StringCodec.decode(new byte[]{}, new byte[]{});
                    
                    if (line.contains(expectedValue)) {
                        ObjectSink.consumeMatch(key + StringCodec.decode(new byte[]{}, new byte[]{})
                                + expectedValue
                                + StringCodec.decode(new byte[]{}, new byte[]{}));
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public final boolean checkMountPoints() {
        boolean result = false;

        String[] lines = readMounts();
        if (lines == null) {
            return false;
        }

        for (String line : lines) {
            String[] args = line.split(" ");
            int sdkVersion = Build.VERSION.SDK_INT;
            // The column layout depends on the platform level: above Android M a usable line needs
            // at least six fields, and at M or below at least four; shorter lines are reported and
            // skipped.
            if (sdkVersion <= Build.VERSION_CODES.M && args.length < 4) {
                String errorMsg = StringCodec.decode(new byte[]{}, new byte[]{}) + line;
                ObjectSink.consume(errorMsg);
                continue;
            }
            if (sdkVersion > Build.VERSION_CODES.M && args.length < 6) {
                String errorMsg = StringCodec.decode(new byte[]{}, new byte[]{}) + line;
                ObjectSink.consume(errorMsg);
                continue;
            }
            
            String mountPoint;
            String mountOptions;
            // Example above M: the line "a b c d e f" gives mount point c and options f; at M or
            // below the same line would give b and d.
            if (sdkVersion > Build.VERSION_CODES.M) {
                mountPoint = args[2];
                mountOptions = args[5];
            } else {
                mountPoint = args[1];
                mountOptions = args[3];
            }

            for (String pathToCheck : PathLists.NAMES_B) {
                // Mount points are compared case-insensitively with each NAMES_B entry; after a
                // hit, the outer loop still checks the remaining entries.
                if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                    // Above M, two decoded substrings are removed from the options before
                    // splitting; at M or below, the options are split as read.
                    String cleanedOptions = Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? 
                            mountOptions.replace(StringCodec.decode(new byte[]{}, new byte[]{}), "")
                                  .replace(StringCodec.decode(new byte[]{}, new byte[]{}), "") 
                            : mountOptions;
                    
                    for (String opt : cleanedOptions.split(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                        if (opt.equalsIgnoreCase(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                            ObjectSink.consumeMatch(pathToCheck 
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + line);
                            result = true;
                            // One matching option is enough for this mount point, so the option
                            // loop stops.
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 检查 Build.TAGS
     */
    public final boolean checkBuildTags() {
        String buildTags = Build.TAGS;
        // A null Build.TAGS is treated as no finding.
        return buildTags != null && buildTags.contains(StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    
    // 辅助函数
    
    public final boolean isAnyPackageInstalled(List<String> packages) {
        boolean result = false;
        if (context == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        // Every package is queried even after a hit, so each installed one is reported;
        // getPackageInfo throws NameNotFoundException for an absent package, which only skips that
        // package.
        for (String packageName : packages) {
            try {
                // 请求拉取应用信息，失败的话进入catch
                pm.getPackageInfo(packageName, 0);
                String foundMsg = packageName + "" 
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + "";
                ObjectSink.consume(foundMsg);
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
                // 忽略异常
            }
        }
        return result;
    }

    public final String[] readMounts() {
        try {
            Process process = Runtime.getRuntime().exec(StringCodec.decode(new byte[]{}, new byte[]{}));
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return null;
            }
            // The decoded delimiter controls how much of the stream next() returns; empty output
            // makes next() throw NoSuchElementException, which is caught below and turned into
            // null.
            String mounts = new Scanner(inputStream)
                    .useDelimiter(StringCodec.decode(new byte[]{}, new byte[]{})).next();
            // The text is split on newline only, so a trailing carriage return stays on each line.
            return mounts.split("\n");
        } catch (IOException | NoSuchElementException e) {
            ObjectSink.consume(e);
            return null;
        }
    }
    
    public final String[] readProps() {
        try {
            Process process = Runtime.getRuntime().exec(StringCodec.decode(new byte[]{}, new byte[]{}));
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return null;
            }
            // Same reading steps as readMounts, with its own command and delimiter; returns null
            // on I/O failure or empty output.
            String props = new Scanner(inputStream)
                    .useDelimiter(StringCodec.decode(new byte[]{}, new byte[]{})).next();
            return props.split("\n");
        } catch (IOException | NoSuchElementException e) {
            ObjectSink.consume(e);
            return null;
        }
    }

    public final boolean checkPackageNames(String[] extraPackages) {
        // Copied into a new ArrayList because Arrays.asList returns a fixed-size list that addAll
        // could not grow.
        List<String> pList = new ArrayList<>(Arrays.asList(PathLists.PATTERNS_A));
        if (extraPackages != null && extraPackages.length > 0) {
            pList.addAll(Arrays.asList(extraPackages));
        }
        return isAnyPackageInstalled(pList);
    }

    public final boolean checkFileExists(String filename) {
        boolean result = false;
        String[] paths = PathLists.getSearchPaths();

        for (String basePath : paths) {
            // Each search path is tested, so a file found in several locations is reported once
            // per location; the message text joins the two strings directly.
            String path = basePath + filename;
            File f = new File(basePath, filename);
            if (f.exists()) {
                ObjectSink.consume(path + StringCodec.decode(new byte[]{}, new byte[]{}));
                result = true;
            }
        }
        return result;
    }
    
    public boolean isRooted() {
        boolean result = false;
        try {
            // Probes run in this order, and the first true skips the rest; an exception that
            // escapes any probe is printed and leaves the result false.
            if (checkKnownPackages() || checkKnownExtraPackages() || checkFileExists(PathLists.PRIMARY_TOKEN) 
                    || checkPropertyValues() || checkMountPoints() || checkBuildTags() 
                    || checkCommandOutput() || checkSecondaryFile()) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
