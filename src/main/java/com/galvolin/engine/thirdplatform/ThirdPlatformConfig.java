/*
 * Immutable pair of a platform class's simple name and the parameter map passed to its
 * constructor.
 */
package com.galvolin.engine.thirdplatform;

import java.util.Map;

public class ThirdPlatformConfig {
    private String name;
    private Map<String, String> params;

    public ThirdPlatformConfig(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return this.name;
    }

    public Map<String, String> getParams() {
        return this.params;
    }
}
