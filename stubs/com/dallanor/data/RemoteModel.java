// Stand-in for the ads helper library's ad placement model (com.dallanor.data.RemoteModel), not served by any registry.
package com.dallanor.data;

/** One ad placement read from Remote Config: its ad unit id ("" when none is set). */
public final class RemoteModel {
    public final String id;

    public RemoteModel(String id) {
        this.id = id;
    }
}
