package app.listeners;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fills SplashActivity.liveCamTitles with one entry per id in liveCamIds, in the same order. Each
 * entry is either the title from the oEmbed JSON or the id itself.
 */
public final class FetchVideoTitlesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchVideoTitlesCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchVideoTitlesCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchVideoTitlesCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ArrayList<String> liveCamIds = SplashActivity.liveCamIds;
        // The size is read once, before the loop starts.
        int size = liveCamIds.size();
        for (int i = 0; i < size; i++) {
            // Every iteration adds exactly one entry, whether the request succeeds or fails. This
            // keeps index i in liveCamTitles matched to index i in liveCamIds. Network, HTTP, JSON
            // and missing-title errors all land in the catch.
            try {
                ArrayList<String> currentIds = SplashActivity.liveCamIds;
                URL url = new URL("https://www.youtube.com/oembed?url=https://www.youtube.com/watch?v=" + currentIds.get(i) + "&format=json");
                ArrayList<String> titles = SplashActivity.liveCamTitles;
                JSONObject json = new JSONObject(new String(TextStreamsKt.readBytes(url), Charsets.UTF_8));
                titles.add(json.getString("title"));
            } catch (Exception e) {
                // Falls back to the id when the title cannot be fetched.
                ArrayList<String> titles = SplashActivity.liveCamTitles;
                ArrayList<String> currentIds = SplashActivity.liveCamIds;
                titles.add(currentIds.get(i));
            }
        }
        return Unit.INSTANCE;
    }
}
