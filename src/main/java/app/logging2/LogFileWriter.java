/*
 * Writes tagged lines to one log file whose directory, name and tag are set in shared static
 * fields by configure. log and logThrowable turn a message or a stack trace into a one-item list
 * and pass it to writeLines, which does the file work. Nothing is written until configure has set
 * a non-empty file name and tag. Every method holds the class monitor, so writes and
 * reconfiguration never interleave.
 */
package app.logging2;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.util.ReportUtils;

public final class LogFileWriter {
    public static String fileName = "";
    public static String logDir = "";
    public static String tag = "";

    public static synchronized void log(String str) {
        // The inner block locks the same class monitor the synchronized static method already
        // holds, so it adds no further exclusion.
        synchronized (LogFileWriter.class) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(str);
            writeLines(arrayList);
        }
    }

    public static synchronized void writeLines(List<String> list) {
        synchronized (LogFileWriter.class) {
            String str = ", ";
            if (!ReportUtils.isEmpty(fileName) && !ReportUtils.isEmpty(tag)) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(tag);
                for (String str2 : list) {
                    // Example: tag "T" with items ["a", "b"] gives the line "T, a, b" followed by
                    // a newline.
                    stringBuffer.append(str + str2);
                }
                stringBuffer.append("\n");
                try {
                    File file = new File(logDir);
                    if (!file.exists()) {
                        // Creates any missing parent directories. Any exception here or below is
                        // swallowed, so the line is dropped silently.
                        file.mkdirs();
                    }
                    File file2 = new File(logDir, fileName);
                    if (!file2.exists()) {
                        file2.createNewFile();
                    }
                    long length = file2.length();
                    // Append while the file stays within 51200 bytes, otherwise overwrite it.
                    FileWriter fileWriter;
                    // The check compares the line's character count with the file's byte length.
                    // Example: a 51,000-byte file and a 300-character line exceed the limit, so
                    // the file is truncated and holds only that line.
                    if (stringBuffer.length() + length <= 51200L) {
                        fileWriter = new FileWriter(file2, true);
                    } else {
                        fileWriter = new FileWriter(file2);
                    }
                    fileWriter.write(stringBuffer.toString());
                    fileWriter.flush();
                    fileWriter.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static synchronized void configure(String str, String str2, String str3) {
        synchronized (LogFileWriter.class) {
            logDir = str;
            fileName = str2;
            tag = str3;
        }
    }

    public static synchronized void logThrowable(Throwable th) {
        synchronized (LogFileWriter.class) {
            ArrayList arrayList = new ArrayList();
            String str = "";
            // A null throwable still writes a line holding only the tag and a trailing separator.
            if (th != null) {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                th.printStackTrace(printWriter);
                str = stringWriter.toString();
            }
            arrayList.add(str);
            writeLines(arrayList);
        }
    }
}
