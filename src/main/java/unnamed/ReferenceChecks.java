package unnamed;

import java.lang.ref.WeakReference;

public final class ReferenceChecks {
    private ReferenceChecks() {
    }

    /**
     * A weak reference that can tell what is wrong with it: getFailureMessage() is null while the
     * check passes, a message otherwise.
     */
    public abstract static class CheckedReference<T> extends WeakReference<T> {
        public CheckedReference(T referent) {
            super(referent);
        }

        public abstract String getFailureMessage();
    }
}
