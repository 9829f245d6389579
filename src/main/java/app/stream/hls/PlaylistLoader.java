/*
 * Base class for loaders that produce a media URL. Subclasses implement load, store results with
 * setUrl and setBody, then call notifyListeners, which passes getUrl to each registered listener.
 */
package app.stream.hls;

import java.util.ArrayList;

public abstract class PlaylistLoader {

    public String url;
    public String body;
    public ArrayList<Listener> listeners;

	public PlaylistLoader() {
		setListeners(new ArrayList<Listener>());
	}

	abstract public void load(String data, String agent, String lastData);

    public void addListener(Listener listener) {
        // Null listeners are dropped, and nothing is stored if the list was set to null; a
        // listener added twice is notified twice.
        if (listener != null) {
            ArrayList<Listener> list = getListeners();
            if (list != null) {
            	list.add(listener);
            }
        }
    }

    public void notifyListeners() {
        ArrayList<Listener> list = getListeners();
        if (list != null) {
			// Listeners run in the order they were added; adding one from inside onLoaded makes
			// this loop throw ConcurrentModificationException.
			for (Listener listener: list) {
				listener.onLoaded(getUrl());
			}
        }
    }

    public boolean accepts(String data) {
        return true;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public ArrayList<Listener> getListeners() {
        return listeners;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setListeners(ArrayList<Listener> listeners) {
        this.listeners = listeners;
    }

    public interface Listener {
        void onLoaded(String url);
    }
}
