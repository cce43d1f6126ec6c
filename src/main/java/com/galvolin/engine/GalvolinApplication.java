package com.galvolin.engine;

import android.app.Application;

/**
 * The application class a game using the SDK extends.
 */
public class GalvolinApplication extends Application {
}
