package logging;

public final class LogTags {
    public static final String tag = "ConstraintTracking";
}
