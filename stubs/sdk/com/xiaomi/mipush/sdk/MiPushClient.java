// Stand-in for the Xiaomi push client (the push service is not reachable here): keeps the alias
// and the topics of each app, as the service would.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MiPushClient {
    /**
     * Kept in memory per package, lost with the process, unlike the service.
     */
    static final Map<String, String> aliases = new HashMap<>();
    static final Map<String, Set<String>> topics = new HashMap<>();

    public static synchronized void setAlias(Context context, String alias, String category) {
        aliases.put(context.getPackageName(), alias);
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        topics.computeIfAbsent(context.getPackageName(), k -> new LinkedHashSet<>()).add(topic);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        String alias = aliases.get(context.getPackageName());
        return alias == null ? Collections.emptyList() : Collections.singletonList(alias);
    }

    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<>(topics.getOrDefault(context.getPackageName(), Collections.emptySet()));
    }
}
