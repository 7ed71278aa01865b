package app.upload;

import app.condition.Condition;

/** The check an upload dispatch runs: time since the last upload, schedule type, channel type. */
public interface UploadTask extends Condition {
}
