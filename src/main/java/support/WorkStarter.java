package support;

/** Starts and stops works. */
public interface WorkStarter {
    void stopWork(StartToken token, int reason);
}
