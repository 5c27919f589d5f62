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
 * Coroutine body that rebuilds the two static lists on SplashActivity. It fills spareItems with a
 * fixed list of video ids, leaves extraItems empty, then starts FetchVideoTitlesCoroutine to fill
 * extraItems with one title per id.
 */
public final class LoadVideoIdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the given continuation and runs it at once with the unit
        // result. The scope argument is only used for the cast and is not kept.
        return ((LoadVideoIdsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadVideoIdsCoroutine(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Each call returns a new instance bound to the same activity. The value argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadVideoIdsCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Both lists are replaced with new objects rather than cleared, so code still holding an
        // earlier list keeps its old contents. This runs before any id is added, so each run
        // starts from zero entries.
        SplashActivity.extraItems = new ArrayList<String>();
        SplashActivity.spareItems = new ArrayList<String>();
        // Video ids whose titles are fetched afterwards.
        ArrayList<String> spareItems = SplashActivity.spareItems;
        // Order matters here: the title fetch pairs the entry at index i in extraItems with the id
        // at index i in spareItems. Inserting or removing an id shifts every later pairing. One id
        // is added twice, at positions 18 and 53, so it is fetched twice and its entry appears at
        // both positions.
        spareItems.add("rw7bxTqkYYs");
        ArrayList<String> spareItems2 = SplashActivity.spareItems;
        spareItems2.add("tAuXNZ5TSlA");
        ArrayList<String> spareItems3 = SplashActivity.spareItems;
        spareItems3.add("99xQk6xKous");
        ArrayList<String> spareItems4 = SplashActivity.spareItems;
        spareItems4.add("GI-RRpNr5No");
        ArrayList<String> spareItems5 = SplashActivity.spareItems;
        spareItems5.add("vUyxrd0Ku2w");
        ArrayList<String> spareItems6 = SplashActivity.spareItems;
        spareItems6.add("_-WWwNt8AzU");
        ArrayList<String> spareItems7 = SplashActivity.spareItems;
        spareItems7.add("8yRgYiNH39E");
        ArrayList<String> spareItems8 = SplashActivity.spareItems;
        spareItems8.add("KHomtXvsr28");
        ArrayList<String> spareItems9 = SplashActivity.spareItems;
        spareItems9.add("rlPEbZ5wMgM");
        ArrayList<String> spareItems10 = SplashActivity.spareItems;
        spareItems10.add("gcDWT-mTCOI");
        ArrayList<String> spareItems11 = SplashActivity.spareItems;
        spareItems11.add("dc2xQYSsOjA");
        ArrayList<String> spareItems12 = SplashActivity.spareItems;
        spareItems12.add("mphg2feuAPo");
        ArrayList<String> spareItems13 = SplashActivity.spareItems;
        spareItems13.add("ydYDqZQpim8");
        ArrayList<String> spareItems14 = SplashActivity.spareItems;
        spareItems14.add("f7AJwlVzd1c");
        ArrayList<String> spareItems15 = SplashActivity.spareItems;
        spareItems15.add("83iuZBEVVYs");
        ArrayList<String> spareItems16 = SplashActivity.spareItems;
        spareItems16.add("F1vOOsLbZMQ");
        ArrayList<String> spareItems17 = SplashActivity.spareItems;
        spareItems17.add("9Od3iMIASiQ");
        ArrayList<String> spareItems18 = SplashActivity.spareItems;
        spareItems18.add("zu6yUYEERwA");
        ArrayList<String> spareItems19 = SplashActivity.spareItems;
        spareItems19.add("z4WeAR7tctA");
        ArrayList<String> spareItems20 = SplashActivity.spareItems;
        spareItems20.add("-I6qbjZk0HM");
        ArrayList<String> spareItems21 = SplashActivity.spareItems;
        spareItems21.add("qIAPX9AUGoE");
        ArrayList<String> spareItems22 = SplashActivity.spareItems;
        spareItems22.add("KFpOsiMkMiU");
        ArrayList<String> spareItems23 = SplashActivity.spareItems;
        spareItems23.add("KHIApygKGT8");
        ArrayList<String> spareItems24 = SplashActivity.spareItems;
        spareItems24.add("X3Iwe_d5AVk");
        ArrayList<String> spareItems25 = SplashActivity.spareItems;
        spareItems25.add("NLhxcyzXQxM");
        ArrayList<String> spareItems26 = SplashActivity.spareItems;
        spareItems26.add("yYYK3QS_-XQ");
        ArrayList<String> spareItems27 = SplashActivity.spareItems;
        spareItems27.add("X3zX7O8XROA");
        ArrayList<String> spareItems28 = SplashActivity.spareItems;
        spareItems28.add("4ZuWFdJmWic");
        ArrayList<String> spareItems29 = SplashActivity.spareItems;
        spareItems29.add("89N2pUjUacU");
        ArrayList<String> spareItems30 = SplashActivity.spareItems;
        spareItems30.add("vvOjJoSEFM0");
        ArrayList<String> spareItems31 = SplashActivity.spareItems;
        spareItems31.add("KV8cQnP0UbI");
        ArrayList<String> spareItems32 = SplashActivity.spareItems;
        spareItems32.add("7z2aXk7jffM");
        ArrayList<String> spareItems33 = SplashActivity.spareItems;
        spareItems33.add("cmkAbDUEoyA");
        ArrayList<String> spareItems34 = SplashActivity.spareItems;
        spareItems34.add("qG89iXLl_AM");
        ArrayList<String> spareItems35 = SplashActivity.spareItems;
        spareItems35.add("jzhqsejYI5E");
        ArrayList<String> spareItems36 = SplashActivity.spareItems;
        spareItems36.add("uHxMQw1AdfQ");
        ArrayList<String> spareItems37 = SplashActivity.spareItems;
        spareItems37.add("1EiC9bvVGnk");
        ArrayList<String> spareItems38 = SplashActivity.spareItems;
        spareItems38.add("RQA5RcIZlAM");
        ArrayList<String> spareItems39 = SplashActivity.spareItems;
        spareItems39.add("FBwVLC_R_r8");
        ArrayList<String> spareItems40 = SplashActivity.spareItems;
        spareItems40.add("S1nmRcAklH0");
        ArrayList<String> spareItems41 = SplashActivity.spareItems;
        spareItems41.add("lP4hFCL0BG0");
        ArrayList<String> spareItems42 = SplashActivity.spareItems;
        spareItems42.add("rr-Ehp4lhmg");
        ArrayList<String> spareItems43 = SplashActivity.spareItems;
        spareItems43.add("TEnwG1uurzM");
        ArrayList<String> spareItems44 = SplashActivity.spareItems;
        spareItems44.add("b8Z0CuNwai8");
        ArrayList<String> spareItems45 = SplashActivity.spareItems;
        spareItems45.add("u-ngXpZKHvI");
        ArrayList<String> spareItems46 = SplashActivity.spareItems;
        spareItems46.add("Y1qQZbTF8iQ");
        ArrayList<String> spareItems47 = SplashActivity.spareItems;
        spareItems47.add("V9cuX626BuY");
        ArrayList<String> spareItems48 = SplashActivity.spareItems;
        spareItems48.add("86YLFOog4GM");
        ArrayList<String> spareItems49 = SplashActivity.spareItems;
        spareItems49.add("ebZibJ3N1DU");
        ArrayList<String> spareItems50 = SplashActivity.spareItems;
        spareItems50.add("4W3Xx_bErj0");
        ArrayList<String> spareItems51 = SplashActivity.spareItems;
        spareItems51.add("1-iS7LArMPA");
        ArrayList<String> spareItems52 = SplashActivity.spareItems;
        spareItems52.add("HpZAez2oYsA");
        ArrayList<String> spareItems53 = SplashActivity.spareItems;
        spareItems53.add("zu6yUYEERwA");
        ArrayList<String> spareItems54 = SplashActivity.spareItems;
        spareItems54.add("DcDZzEa5Yvw");
        ArrayList<String> spareItems55 = SplashActivity.spareItems;
        spareItems55.add("OJbDXnoQzjA");
        ArrayList<String> spareItems56 = SplashActivity.spareItems;
        spareItems56.add("BuIVgtAXW_8");
        ArrayList<String> spareItems57 = SplashActivity.spareItems;
        spareItems57.add("xziqX5Yds2w");
        ArrayList<String> spareItems58 = SplashActivity.spareItems;
        spareItems58.add("k54kxwZf7ZM");
        ArrayList<String> spareItems59 = SplashActivity.spareItems;
        spareItems59.add("-aZRGfbJjlw");
        ArrayList<String> spareItems60 = SplashActivity.spareItems;
        spareItems60.add("nDR7PcLwifE");
        ArrayList<String> spareItems61 = SplashActivity.spareItems;
        spareItems61.add("2jOlGlLMoBc");
        ArrayList<String> spareItems62 = SplashActivity.spareItems;
        spareItems62.add("GLPRQJF0UB0");
        ArrayList<String> spareItems63 = SplashActivity.spareItems;
        spareItems63.add("Dw3E0p54lq4");
        ArrayList<String> spareItems64 = SplashActivity.spareItems;
        spareItems64.add("Nf7_ijRfldU");
        ArrayList<String> spareItems65 = SplashActivity.spareItems;
        spareItems65.add("KP9r4SlJ19E");
        ArrayList<String> spareItems66 = SplashActivity.spareItems;
        spareItems66.add("hskwjG6polo");
        ArrayList<String> spareItems67 = SplashActivity.spareItems;
        spareItems67.add("2wqpy036z24");
        ArrayList<String> spareItems68 = SplashActivity.spareItems;
        spareItems68.add("De2iMQ4CvWs");
        ArrayList<String> spareItems69 = SplashActivity.spareItems;
        spareItems69.add("K_FOP7_wGPE");
        ArrayList<String> spareItems70 = SplashActivity.spareItems;
        spareItems70.add("1Pv1c7Mslks");
        ArrayList<String> spareItems71 = SplashActivity.spareItems;
        spareItems71.add("ph1vpnYIxJk");
        ArrayList<String> spareItems72 = SplashActivity.spareItems;
        spareItems72.add("8KGXSjtS5pk");
        ArrayList<String> spareItems73 = SplashActivity.spareItems;
        spareItems73.add("3qdEMXmwTkQ");
        ArrayList<String> spareItems74 = SplashActivity.spareItems;
        spareItems74.add("3lDUAGio6mE");
        ArrayList<String> spareItems75 = SplashActivity.spareItems;
        spareItems75.add("iwkQrmx9smM");
        // After 75 adds, spareItems holds 75 entries, so a finished fetch leaves 75 entries in
        // extraItems.
        ArrayList<String> extraItems = SplashActivity.extraItems;
        // Starting the fetch only when extraItems is empty keeps a second batch of titles from
        // being appended after an existing one. Such a batch would break the index pairing with
        // spareItems.
        if (extraItems.size() == 0) {
            CoroutineDispatcher ioScheduler = Dispatchers.getIO();
            // The fetch runs in a new scope on the IO scheduler, so its network reads stay off the
            // caller's thread. This method returns without waiting for it. Until the fetch ends,
            // extraItems holds fewer entries than spareItems.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioScheduler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchVideoTitlesCoroutine(2, null));
        }
        return Unit.INSTANCE;
    }
}
