package app.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import continuations.TaskContinuation;

import coroutines.TaskScope;

import failures.FailureChecks;

import functions.TwoArgFunction;

import lambdas.SuspendTask;

import results.VoidResult;

/**
 * Suspend lambda that loads the given URL into the holder's image view with Glide.
 */
public final class LoadImageTask extends SuspendTask implements TwoArgFunction {
    public final FavoriteGridAdapter adapter;
    public final String url;
    public final FavoriteViewHolder holder;

    public LoadImageTask(FavoriteGridAdapter adapter, String url, FavoriteViewHolder holder, TaskContinuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.url = url;
        this.holder = holder;
    }

    @Override

    public final TaskContinuation create(TaskContinuation completion, Object obj) {
        String url = this.url;
        FavoriteViewHolder holder = this.holder;
        return new LoadImageTask(adapter, url, holder, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, before any loading starts.
        FailureChecks.throwOnFailure(obj);
        RequestManager requestManager = Glide.with(adapter.context);
        requestManager.getClass();
        return requestManager.asDrawable().load(url).into(holder.imageView);
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        // Each invocation runs a new instance starting from the empty result.
        return ((LoadImageTask) create((TaskContinuation) obj2, scope)).invokeSuspend(VoidResult.INSTANCE);
    }
}
