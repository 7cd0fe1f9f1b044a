/*
 * start and complete bracket the request: between them, a destroyed lifecycle reaches onDestroy
 * and cancels the job, and after complete the delegate no longer hears from the lifecycle.
 */
package app.imagerequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

/**
 * The delegate of a request without a view target: it watches the request's lifecycle while the
 * request runs and cancels the request's job when that lifecycle is destroyed.
 */
public final class BaseRequestDelegate implements RequestDelegate {
    private final Lifecycle lifecycle;
    private final Job job;

    public BaseRequestDelegate(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void start() {
        lifecycle.addObserver(this);
    }

    @Override
    public void complete() {
        lifecycle.removeObserver(this);
    }

    @Override
    public void dispose() {
        // A null cause means a plain cancellation with no specific exception.
        job.cancel(null);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        dispose();
    }
}
