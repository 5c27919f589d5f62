/*
 * Clears the two static lists on SplashActivity and fills the id list with a fixed sequence of 75
 * video ids. It then launches FetchVideoTitlesCoroutine on the IO dispatcher to build the matching
 * title list. invoke and create follow the Kotlin suspend-lambda protocol: each start gets a fresh
 * instance, and invokeSuspend runs once with Unit. The body calls no suspending function, so the
 * whole coroutine finishes in that single call. Both lists are shared static state, and
 * liveCamTitles keeps growing after this coroutine has returned.
 */
package app.listeners;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

/**
 * Coroutine body that rebuilds the two static lists on SplashActivity. It fills liveCamIds with a
 * fixed list of video ids, leaves liveCamTitles empty, then starts FetchVideoTitlesCoroutine to fill
 * liveCamTitles with one title per id.
 */
public final class LoadVideoIdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * invokeSuspend never reads this field; create only passes it on to each new instance.
     */
    public final SplashActivity activity;

    /**
     * Casts the scope and continuation, gets a new instance from create and runs its body at once
     * with Unit.INSTANCE. The return value is whatever invokeSuspend returns, which here is always
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadVideoIdsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The arity 2 given to the superclass matches the two parameters that invoke takes.
     */
    public LoadVideoIdsCoroutine(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * value (the scope) is ignored, and the new instance keeps the same activity with the given
     * continuation. Because of this, each start of the coroutine runs on its own object rather
     * than reusing this one.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadVideoIdsCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Both fields get new empty lists instead of being cleared, so every call starts from zero
        // entries. For example, a second call rebuilds the 75 ids rather than appending 75 more to
        // reach 150.
        SplashActivity.liveCamTitles = new ArrayList<String>();
        SplashActivity.liveCamIds = new ArrayList<String>();
        // Video ids whose titles are fetched afterwards.
        ArrayList<String> liveCamIds = SplashActivity.liveCamIds;
        // Order matters here: the title fetch pairs the entry at index i in liveCamTitles with the id
        // at index i in liveCamIds. Inserting or removing an id shifts every later pairing. One id
        // is added twice, at positions 18 and 53, so it is fetched twice and its entry appears at
        // both positions.
        liveCamIds.add("rw7bxTqkYYs");
        // Each add reads the static field again into a new local. All of these locals point to the
        // same list, because nothing in this method reassigns SplashActivity.liveCamIds after it
        // is replaced.
        ArrayList<String> liveCamIds2 = SplashActivity.liveCamIds;
        liveCamIds2.add("tAuXNZ5TSlA");
        ArrayList<String> liveCamIds3 = SplashActivity.liveCamIds;
        liveCamIds3.add("99xQk6xKous");
        ArrayList<String> liveCamIds4 = SplashActivity.liveCamIds;
        liveCamIds4.add("GI-RRpNr5No");
        ArrayList<String> liveCamIds5 = SplashActivity.liveCamIds;
        liveCamIds5.add("vUyxrd0Ku2w");
        ArrayList<String> liveCamIds6 = SplashActivity.liveCamIds;
        liveCamIds6.add("_-WWwNt8AzU");
        ArrayList<String> liveCamIds7 = SplashActivity.liveCamIds;
        liveCamIds7.add("8yRgYiNH39E");
        ArrayList<String> liveCamIds8 = SplashActivity.liveCamIds;
        liveCamIds8.add("KHomtXvsr28");
        ArrayList<String> liveCamIds9 = SplashActivity.liveCamIds;
        liveCamIds9.add("rlPEbZ5wMgM");
        ArrayList<String> liveCamIds10 = SplashActivity.liveCamIds;
        liveCamIds10.add("gcDWT-mTCOI");
        ArrayList<String> liveCamIds11 = SplashActivity.liveCamIds;
        liveCamIds11.add("dc2xQYSsOjA");
        ArrayList<String> liveCamIds12 = SplashActivity.liveCamIds;
        liveCamIds12.add("mphg2feuAPo");
        ArrayList<String> liveCamIds13 = SplashActivity.liveCamIds;
        liveCamIds13.add("ydYDqZQpim8");
        ArrayList<String> liveCamIds14 = SplashActivity.liveCamIds;
        liveCamIds14.add("f7AJwlVzd1c");
        ArrayList<String> liveCamIds15 = SplashActivity.liveCamIds;
        liveCamIds15.add("83iuZBEVVYs");
        ArrayList<String> liveCamIds16 = SplashActivity.liveCamIds;
        liveCamIds16.add("F1vOOsLbZMQ");
        ArrayList<String> liveCamIds17 = SplashActivity.liveCamIds;
        liveCamIds17.add("9Od3iMIASiQ");
        ArrayList<String> liveCamIds18 = SplashActivity.liveCamIds;
        liveCamIds18.add("zu6yUYEERwA");
        ArrayList<String> liveCamIds19 = SplashActivity.liveCamIds;
        liveCamIds19.add("z4WeAR7tctA");
        ArrayList<String> liveCamIds20 = SplashActivity.liveCamIds;
        liveCamIds20.add("-I6qbjZk0HM");
        ArrayList<String> liveCamIds21 = SplashActivity.liveCamIds;
        liveCamIds21.add("qIAPX9AUGoE");
        ArrayList<String> liveCamIds22 = SplashActivity.liveCamIds;
        liveCamIds22.add("KFpOsiMkMiU");
        ArrayList<String> liveCamIds23 = SplashActivity.liveCamIds;
        liveCamIds23.add("KHIApygKGT8");
        ArrayList<String> liveCamIds24 = SplashActivity.liveCamIds;
        liveCamIds24.add("X3Iwe_d5AVk");
        ArrayList<String> liveCamIds25 = SplashActivity.liveCamIds;
        liveCamIds25.add("NLhxcyzXQxM");
        ArrayList<String> liveCamIds26 = SplashActivity.liveCamIds;
        liveCamIds26.add("yYYK3QS_-XQ");
        ArrayList<String> liveCamIds27 = SplashActivity.liveCamIds;
        liveCamIds27.add("X3zX7O8XROA");
        ArrayList<String> liveCamIds28 = SplashActivity.liveCamIds;
        liveCamIds28.add("4ZuWFdJmWic");
        ArrayList<String> liveCamIds29 = SplashActivity.liveCamIds;
        liveCamIds29.add("89N2pUjUacU");
        ArrayList<String> liveCamIds30 = SplashActivity.liveCamIds;
        liveCamIds30.add("vvOjJoSEFM0");
        ArrayList<String> liveCamIds31 = SplashActivity.liveCamIds;
        liveCamIds31.add("KV8cQnP0UbI");
        ArrayList<String> liveCamIds32 = SplashActivity.liveCamIds;
        liveCamIds32.add("7z2aXk7jffM");
        ArrayList<String> liveCamIds33 = SplashActivity.liveCamIds;
        liveCamIds33.add("cmkAbDUEoyA");
        ArrayList<String> liveCamIds34 = SplashActivity.liveCamIds;
        liveCamIds34.add("qG89iXLl_AM");
        ArrayList<String> liveCamIds35 = SplashActivity.liveCamIds;
        liveCamIds35.add("jzhqsejYI5E");
        ArrayList<String> liveCamIds36 = SplashActivity.liveCamIds;
        liveCamIds36.add("uHxMQw1AdfQ");
        ArrayList<String> liveCamIds37 = SplashActivity.liveCamIds;
        liveCamIds37.add("1EiC9bvVGnk");
        ArrayList<String> liveCamIds38 = SplashActivity.liveCamIds;
        liveCamIds38.add("RQA5RcIZlAM");
        ArrayList<String> liveCamIds39 = SplashActivity.liveCamIds;
        liveCamIds39.add("FBwVLC_R_r8");
        ArrayList<String> liveCamIds40 = SplashActivity.liveCamIds;
        liveCamIds40.add("S1nmRcAklH0");
        ArrayList<String> liveCamIds41 = SplashActivity.liveCamIds;
        liveCamIds41.add("lP4hFCL0BG0");
        ArrayList<String> liveCamIds42 = SplashActivity.liveCamIds;
        liveCamIds42.add("rr-Ehp4lhmg");
        ArrayList<String> liveCamIds43 = SplashActivity.liveCamIds;
        liveCamIds43.add("TEnwG1uurzM");
        ArrayList<String> liveCamIds44 = SplashActivity.liveCamIds;
        liveCamIds44.add("b8Z0CuNwai8");
        ArrayList<String> liveCamIds45 = SplashActivity.liveCamIds;
        liveCamIds45.add("u-ngXpZKHvI");
        ArrayList<String> liveCamIds46 = SplashActivity.liveCamIds;
        liveCamIds46.add("Y1qQZbTF8iQ");
        ArrayList<String> liveCamIds47 = SplashActivity.liveCamIds;
        liveCamIds47.add("V9cuX626BuY");
        ArrayList<String> liveCamIds48 = SplashActivity.liveCamIds;
        liveCamIds48.add("86YLFOog4GM");
        ArrayList<String> liveCamIds49 = SplashActivity.liveCamIds;
        liveCamIds49.add("ebZibJ3N1DU");
        ArrayList<String> liveCamIds50 = SplashActivity.liveCamIds;
        liveCamIds50.add("4W3Xx_bErj0");
        ArrayList<String> liveCamIds51 = SplashActivity.liveCamIds;
        liveCamIds51.add("1-iS7LArMPA");
        ArrayList<String> liveCamIds52 = SplashActivity.liveCamIds;
        liveCamIds52.add("HpZAez2oYsA");
        ArrayList<String> liveCamIds53 = SplashActivity.liveCamIds;
        liveCamIds53.add("zu6yUYEERwA");
        ArrayList<String> liveCamIds54 = SplashActivity.liveCamIds;
        liveCamIds54.add("DcDZzEa5Yvw");
        ArrayList<String> liveCamIds55 = SplashActivity.liveCamIds;
        liveCamIds55.add("OJbDXnoQzjA");
        ArrayList<String> liveCamIds56 = SplashActivity.liveCamIds;
        liveCamIds56.add("BuIVgtAXW_8");
        ArrayList<String> liveCamIds57 = SplashActivity.liveCamIds;
        liveCamIds57.add("xziqX5Yds2w");
        ArrayList<String> liveCamIds58 = SplashActivity.liveCamIds;
        liveCamIds58.add("k54kxwZf7ZM");
        ArrayList<String> liveCamIds59 = SplashActivity.liveCamIds;
        liveCamIds59.add("-aZRGfbJjlw");
        ArrayList<String> liveCamIds60 = SplashActivity.liveCamIds;
        liveCamIds60.add("nDR7PcLwifE");
        ArrayList<String> liveCamIds61 = SplashActivity.liveCamIds;
        liveCamIds61.add("2jOlGlLMoBc");
        ArrayList<String> liveCamIds62 = SplashActivity.liveCamIds;
        liveCamIds62.add("GLPRQJF0UB0");
        ArrayList<String> liveCamIds63 = SplashActivity.liveCamIds;
        liveCamIds63.add("Dw3E0p54lq4");
        ArrayList<String> liveCamIds64 = SplashActivity.liveCamIds;
        liveCamIds64.add("Nf7_ijRfldU");
        ArrayList<String> liveCamIds65 = SplashActivity.liveCamIds;
        liveCamIds65.add("KP9r4SlJ19E");
        ArrayList<String> liveCamIds66 = SplashActivity.liveCamIds;
        liveCamIds66.add("hskwjG6polo");
        ArrayList<String> liveCamIds67 = SplashActivity.liveCamIds;
        liveCamIds67.add("2wqpy036z24");
        ArrayList<String> liveCamIds68 = SplashActivity.liveCamIds;
        liveCamIds68.add("De2iMQ4CvWs");
        ArrayList<String> liveCamIds69 = SplashActivity.liveCamIds;
        liveCamIds69.add("K_FOP7_wGPE");
        ArrayList<String> liveCamIds70 = SplashActivity.liveCamIds;
        liveCamIds70.add("1Pv1c7Mslks");
        ArrayList<String> liveCamIds71 = SplashActivity.liveCamIds;
        liveCamIds71.add("ph1vpnYIxJk");
        ArrayList<String> liveCamIds72 = SplashActivity.liveCamIds;
        liveCamIds72.add("8KGXSjtS5pk");
        ArrayList<String> liveCamIds73 = SplashActivity.liveCamIds;
        liveCamIds73.add("3qdEMXmwTkQ");
        ArrayList<String> liveCamIds74 = SplashActivity.liveCamIds;
        liveCamIds74.add("3lDUAGio6mE");
        ArrayList<String> liveCamIds75 = SplashActivity.liveCamIds;
        liveCamIds75.add("iwkQrmx9smM");
        // After 75 adds, liveCamIds holds 75 entries, so a finished fetch leaves 75 entries in
        // liveCamTitles.
        ArrayList<String> liveCamTitles = SplashActivity.liveCamTitles;
        // Starting the fetch only when liveCamTitles is empty keeps a second batch of titles from
        // being appended after an existing one. Such a batch would break the index pairing with
        // liveCamIds.
        if (liveCamTitles.size() == 0) {
            // Dispatchers.getIO is the Java accessor for the shared IO dispatcher. The scope built
            // from it on the next line gets its own Job, and this method keeps no reference to it,
            // so nothing here can cancel the fetch. The FetchVideoTitlesCoroutine is built with a
            // null continuation. launch supplies the real continuation by calling create on that
            // instance before the body runs.
            CoroutineDispatcher ioScheduler = Dispatchers.getIO();
            // The fetch runs in a new scope on the IO scheduler, so its network reads stay off the
            // caller's thread. This method returns without waiting for it. Until the fetch ends,
            // liveCamTitles holds fewer entries than liveCamIds.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioScheduler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchVideoTitlesCoroutine(2, null));
        }
        // Returning Unit.INSTANCE rather than a suspension marker ends this coroutine right after
        // the launch call. The 75 title requests are still running in the background at that
        // point.
        return Unit.INSTANCE;
    }
}
