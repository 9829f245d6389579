/*
 * Collects a request's URL, headers, cache rules, method and cache lookup through chainable
 * setters that return this; the class only stores these values.
 */
package app.stream.hls.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestBuilder {

    public String url = null;
    public List<CacheRule> rules = new ArrayList<>();
    public Map<String, String> headers = new HashMap<>();
    /**
     * Requests default to HEAD unless setMethod changes it.
     */
    public String method = "HEAD";
    public CacheLookup cache = null;

    public RequestBuilder() {
        super();
    }

    public RequestBuilder(String url) {
        this();
        this.url = url;
    }

    public RequestBuilder addRule(CacheRule rule) {
        this.rules.add(rule);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public List<CacheRule> getRules() {
        // The getters return the live list and map, so changes made through them affect this
        // builder.
        return rules;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public CacheLookup getCache() {
        return cache;
    }

    public RequestBuilder addHeader(String name, String value) {
        // Uses Map.put, so adding the same name again replaces the earlier value instead of adding
        // a second header.
        this.headers.put(name, value);
        return this;
    }

    public RequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    public RequestBuilder setCache(CacheLookup cache) {
        this.cache = cache;
        return this;
    }
}
