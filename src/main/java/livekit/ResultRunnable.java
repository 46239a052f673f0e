package livekit;

import listeners.ResultListener;

/** Reports an outcome to a listener; tag 1 is success, any other tag failure. */
public final class ResultRunnable implements Runnable {
    public final ResultListener listener;
    public final int tag;

    public ResultRunnable(ResultListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void run() {
        this.listener.onResult(this.tag == 1);
    }
}
