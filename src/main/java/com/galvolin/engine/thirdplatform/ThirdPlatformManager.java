/*
 * Builds and holds the third-party platforms named in the run config. init creates one platform
 * per config entry, in list order, by reflection. Lookups then scan that list by each platform's
 * getName value.
 */
package com.galvolin.engine.thirdplatform;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.Lifecycle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThirdPlatformManager implements Lifecycle {
    private List<ThirdPlatform> platforms = new ArrayList();

    public List<String> getEnabledPlatformNames(){
        List<String> platformNames = new ArrayList<String>();
        for(ThirdPlatform platform : platforms){
            platformNames.add(platform.getName());
        }
        return platformNames;
    }

    public void createPlatform(ThirdPlatformConfig config) {
        try {
            // The config name must be the simple name of a class in this package, such as
            // "FacebookPlatform".
            Class platformClass = Class.forName("com.galvolin.engine.thirdplatform." + config.getName());
            // The class needs a constructor taking exactly one Map. FacebookPlatform's constructor
            // matches.
            Constructor constructor = platformClass.getDeclaredConstructor(Map.class);
            this.platforms.add((ThirdPlatform) constructor.newInstance(config.getParams()));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing class, a wrong constructor or an exception from the
            // constructor, is rethrown with the config name. That stops init partway through.
            throw new RuntimeException("Cannot init this Platform : " + config.getName());
        }
    }

    public boolean isPlatformEnabled(String name) {
        return getPlatform(name) != null;
    }

    public ThirdPlatform getPlatform(String name) {
        for (ThirdPlatform platform : this.platforms) {
            // Matching uses getName, not the config name. If two platforms share a name, the
            // earlier one wins.
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }

    @Override
    public void init(GalvolinRunConfig runConfig) {
        for (ThirdPlatformConfig config : runConfig.getThirdPlatformList()) {
            createPlatform(config);
        }
    }

    @Override
    public void release() {
    }
}
