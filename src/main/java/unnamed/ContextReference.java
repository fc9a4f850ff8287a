/*
 * Wraps a Context in a checked reference whose failure message is non-null only while the referent
 * is null.
 */
package unnamed;

import android.content.Context;

public final class ContextReference extends ReferenceChecks.CheckedReference<Context> {
    public ContextReference(Context referent) {
        super(referent);
    }

    @Override
    public String getFailureMessage() {
        return get() == null ? "Context reference null" : null;
    }
}
