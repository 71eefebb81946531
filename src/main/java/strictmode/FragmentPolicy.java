package strictmode;

/** The penalties of the fragment strict mode policy in force. */
public final class FragmentPolicy {
    public static int flags;
}
