/*
 * Persists two kinds of cache records, CacheItemL and CacheItemA, as Java-serialized arrays in
 * files under the app's private files directory. Loading is read-once: a successful read deletes
 * the file, and a file above 2 MiB is deleted unread. Appending loads the existing array, which
 * removes the file, puts the new items after the old ones and writes the whole array back. The
 * consolidate methods scan the files directory, load every file whose name contains a given key
 * and append the combined records to one file named with the process-name prefix from
 * FilePrefixProvider.
 */
package app.support;

import app.analytics6.EventReporter;
import app.cache.CacheItemA;
import app.cache.CacheItemL;
import app.codec.StringCodec;
import app.identity.AppContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 序列化文件操作
 */
public class ObjectFileStore {

    /**
     * 读取序列化L文件，读取后删除该文件
     */
    public static List<CacheItemL> loadLList(String fileName) {
        // Stays empty when the file is missing, oversized or unreadable, so a normal return is
        // never null.
        List<CacheItemL> list = new ArrayList<>();
        ObjectInputStream objectInputStream = null;
        try {
            // fileSize returns 0 for a missing path, so a missing file passes this check and then
            // fails in openFileInput with FileNotFoundException. 2097152 bytes is 2 × 1024 × 1024,
            // so a 3 MB file is reported with code 31 and deleted without being read.
            if (fileSize(new File(AppContext.SdkFacade.getContext().getFilesDir() + StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + fileName)) > 2097152) {
                EventReporter.reportCode(31);
                AppContext.SdkFacade.getContext().deleteFile(fileName);
            } else {
                objectInputStream = new ObjectInputStream(AppContext.SdkFacade.getContext().openFileInput(fileName));
                // The stream holds one CacheItemL array as written by appendLList; Arrays.asList
                // gives a fixed-size list, which appendLList and consolidateLCache copy into an
                // ArrayList before adding.
                list = Arrays.asList((CacheItemL[]) objectInputStream.readObject());
                // Deleting right after the read makes each load consume the file, so a second call
                // for the same name returns an empty list.
                AppContext.SdkFacade.getContext().deleteFile(fileName);
            }
            if (objectInputStream == null) {
                return list;
            }
        } catch (FileNotFoundException ignored) {
            if (objectInputStream == null) {
                return list;
            }
        } catch (ClassNotFoundException ignored) {
            if (objectInputStream == null) {
                return list;
            }
        } catch (IOException ignored) {
            if (objectInputStream == null) {
                return list;
            }
        } catch (Throwable throwable) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw throwable;
        }
        // Reached only when a stream was opened; close errors are ignored.
        try {
            objectInputStream.close();
        } catch (IOException ignored) {
        }
        return list;
    }

    /**
     * 文件大小
     * @param file 文件
     * @return 大小
     */
    public static long fileSize(File file) {
        // Returns 0 for a missing path or a directory, which the size checks treat as within the
        // limit.
        return file.exists() && file.isFile() ? file.length() : 0;
    }

    /**
     * 合并序列化A文件
     */
    public static void mergeAFilesA() {
        // Same steps as consolidateACache: list the files directory and, only when hasMatchingFile
        // succeeds, load all files whose names contain the key and append their records to the
        // prefixed target file.
        File file = new File("" + AppContext.SdkFacade.getContext().getFilesDir());
        List<CacheItemA> list = new ArrayList<>();
        String[] fileNames = file.list();
        // hasMatchingFile returns false for a null listing, which keeps the loop below from
        // reading fileNames.length on null.
        if (hasMatchingFile(fileNames, StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i] != null && fileNames[i].contains(StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
                    // Each loadAList call deletes the file it read, so after the loop the matched
                    // records live only in list.
                    list.addAll(loadAList(fileNames[i]));
                }
            }
            // If list ends up empty, appendAList writes nothing and returns false.
            appendAList(list, FilePrefixProvider.getFilePrefix() + StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将文件中已有的内容与 items 合并后写回文件
     * @param items 要追加的条目
     * @param fileName 文件名
     * @return 是否写入成功
     */
    public static boolean appendAList(List<CacheItemA> items, String fileName) {
        // Null or empty items return false without touching the file.
        if (items != null && items.size() > 0) {
            ObjectOutputStream objectOutputStream = null;
            List<CacheItemA> list = new ArrayList<>();
            // Loading removes the current file first; existing records go before the new ones.
            // Example: a file with 3 items plus 2 new items is rewritten as an array of 5.
            list.addAll(loadAList(fileName));
            list.addAll(items);
            try {
                // Mode 0 is Context.MODE_PRIVATE, which replaces the file rather than appending,
                // so the full merged array is written every time.
                objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppContext.SdkFacade.getContext().openFileOutput(fileName, 0)));
                CacheItemA[] cacheItemArr = new CacheItemA[list.size()];
                list.toArray(cacheItemArr);
                // The whole list goes out as one array object, the shape loadAList reads back.
                objectOutputStream.writeObject(cacheItemArr);
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                return true;
            } catch (Exception ignored) {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception ignored2) {
                    }
                }
                return false;
            } catch (Throwable throwable) {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                throw throwable;
            }
        }
        return false;
    }

    /**
     * 是否存在包含 key 且不等于 前缀+key 的文件名
     * @param strArr 文件名列表
     * @param key 关键字
     * @return 是否存在
     */
    public static boolean hasMatchingFile(String[] strArr, String key) {
        // A null listing yields false. Example: with prefix p and key k, a directory holding only
        // pk gives false, while one holding qk gives true.
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                if (strArr[i].contains(key) && !strArr[i].equals(FilePrefixProvider.getFilePrefix() + key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询序列化A文件
     * @param fileName 文件名
     * @return 读取到的条目
     */
    public static List<CacheItemA> loadAList(String fileName) {
        List<CacheItemA> list = new ArrayList<>();
        ObjectInputStream objectInputStream = null;
        try {
            // Same 2 MiB limit as loadLList, reported with code 30 for this record type.
            if (fileSize(new File(AppContext.SdkFacade.getContext().getFilesDir() + StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + fileName)) > 2097152) {
                EventReporter.reportCode(30);
                AppContext.SdkFacade.getContext().deleteFile(fileName);
            } else {
                objectInputStream = new ObjectInputStream(AppContext.SdkFacade.getContext().openFileInput(fileName));
                // Expects a single CacheItemA array as written by appendAList.
                list = Arrays.asList((CacheItemA[]) objectInputStream.readObject());
                AppContext.SdkFacade.getContext().deleteFile(fileName);
            }
            // Unlike loadLList, the stream is closed inside the try, and close failures are only
            // printed.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            throw throwable;
        }
        return list;
    }

    /**
     * 将文件中已有的内容与 list 合并后写回文件
     */
    public static boolean appendLList(List<CacheItemL> list, String fileName) {
        ObjectOutputStream objectOutputStream = null;
        try {
            // A null or empty list returns false and leaves the file untouched.
            if (list != null) {
                if (list.size() > 0) {
                    List<CacheItemL> l = new ArrayList<>();
                    // loadLList runs inside the try here, so a runtime exception it lets through
                    // becomes a false return instead of reaching the caller.
                    l.addAll(loadLList(fileName));
                    l.addAll(list);
                    // Mode 0 overwrites, so the merged array replaces the file as a whole.
                    objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppContext.SdkFacade.getContext().openFileOutput(fileName, 0)));
                    CacheItemL[] cacheItemLArr = new CacheItemL[l.size()];
                    l.toArray(cacheItemLArr);
                    objectOutputStream.writeObject(cacheItemLArr);
                    if (objectOutputStream != null) {
                        try {
                            objectOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    return true;
                }
            }
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        } catch (Exception e) {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        } catch (Throwable throwable) {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            throw throwable;
        }
    }

    /**
     * 合并序列化L文件
     */
    public static void consolidateLCache() {
        // Merges CacheItemL files: when hasMatchingFile succeeds, every file whose name contains
        // the key is loaded, and thereby deleted, and the combined records are appended to the
        // prefixed target file.
        File file = new File("" + AppContext.SdkFacade.getContext().getFilesDir());
        List<CacheItemL> list = new ArrayList<>();
        String[] fileNames = file.list();
        // A null listing from File.list makes this false, so the loop never dereferences a null
        // array.
        if (hasMatchingFile(fileNames, StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i] != null && fileNames[i].contains(StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
                    list.addAll(loadLList(fileNames[i]));
                }
            }
            appendLList(list, FilePrefixProvider.getFilePrefix() + StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 合并序列化L文件
     */
    public static void consolidateLCacheBackup() {
        // Runs the same steps as consolidateLCache.
        File file = new File("" + AppContext.SdkFacade.getContext().getFilesDir());
        List<CacheItemL> list = new ArrayList<>();
        String[] fileNames = file.list();
        if (hasMatchingFile(fileNames, StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i] != null && fileNames[i].contains(StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
                    list.addAll(loadLList(fileNames[i]));
                }
            }
            appendLList(list, FilePrefixProvider.getFilePrefix() + StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 合并序列化A文件
     */
    public static void consolidateACache() {
        // Merges CacheItemA files the way consolidateLCache merges CacheItemL files, using
        // loadAList and appendAList.
        File file = new File("" + AppContext.SdkFacade.getContext().getFilesDir());
        List<CacheItemA> list = new ArrayList<>();
        String[] fileNames = file.list();
        if (hasMatchingFile(fileNames, StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i] != null && fileNames[i].contains(StringCodec.Codec.transform(new byte[]{}, new byte[]{}))) {
                    list.addAll(loadAList(fileNames[i]));
                }
            }
            appendAList(list, FilePrefixProvider.getFilePrefix() + StringCodec.Codec.transform(new byte[]{}, new byte[]{}) + StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        }
    }
}
