package support;

/** Names one started work. */
public final class StartToken {
    public final String workId;

    public StartToken(String workId) {
        this.workId = workId;
    }
}
