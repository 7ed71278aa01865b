/*
 * Holds the fields of one log entry and renders them as a single comma-separated line.
 */
package app.logging2;

import app.util.ReportUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class LogRecord {
    public String firstField;
    public String host;
    public String level;
    public String module;
    public String secondField;
    public String tag;
    public String thirdField;

    public LogRecord(String tag, String module, String level, String host, String firstField, String secondField, String thirdField) {
        this.tag = tag;
        this.module = module;
        this.level = level;
        this.host = host;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    public final String toString() {
        String str;
        // The timestamp is taken when toString runs, not when the record is built, so two calls
        // can give different lines.
        Date time = Calendar.getInstance().getTime();
        // Field order: timestamp, tag, module, level, host, then the three cut fields.
        StringBuffer stringBuffer = new StringBuffer(new SimpleDateFormat("").format(time)).append("," + this.tag).append("," + this.module).append("," + this.level).append("," + this.host);
        // The last three fields are cut to at most 20 characters.
        StringBuilder append = new StringBuilder().append(",");
        String str2 = this.firstField;
        // A value of exactly 20 characters comes out unchanged; a 25-character value keeps its
        // first 20.
        if (!ReportUtils.isEmpty(str2) && str2.length() >= 20) {
            str = str2.substring(0, 20);
        } else {
            // Shorter or empty values pass through as they are.
            str = str2;
        }
        StringBuffer append2 = stringBuffer.append(append.append(str).toString());
        StringBuilder append3 = new StringBuilder().append(",");
        String str3 = this.secondField;
        if (!ReportUtils.isEmpty(str3) && str3.length() >= 20) {
            // Same 20-character cut as firstField.
            str3 = str3.substring(0, 20);
        }
        StringBuffer append4 = append2.append(append3.append(str3).toString());
        StringBuilder append5 = new StringBuilder().append(",");
        String str4 = this.thirdField;
        if (!ReportUtils.isEmpty(str4) && str4.length() >= 20) {
            str4 = str4.substring(0, 20);
        }
        return append4.append(append5.append(str4).toString()).toString();
    }
}
