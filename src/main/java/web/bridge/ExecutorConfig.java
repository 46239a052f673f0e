/*
 * Pairs an Executor with a set of origins, keeping both by reference without copying or checking
 * them.
 */
package web.bridge;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final Executor executor;
    public final HashSet origins;

    public ExecutorConfig(Executor executor, HashSet origins) {
        this.executor = executor;
        this.origins = origins;
    }
}
