package app.community.graphql;

/**
 * Lets a continuation frame rethrow the checked exception of the suspend function it calls
 * unchanged: Kotlin's invokeSuspend declares none, and compiled Kotlin passes it on as it is.
 */
final class CheckedRethrow {
    private CheckedRethrow() {
    }

    /** Always throws {@code e}; the return type only lets callers write {@code throw rethrow(e)}. */
    static RuntimeException rethrow(Throwable e) {
        throw CheckedRethrow.<RuntimeException>unchecked(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T unchecked(Throwable e) throws T {
        throw (T) e;
    }
}
