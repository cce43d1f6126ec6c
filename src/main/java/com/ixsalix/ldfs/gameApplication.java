package com.ixsalix.ldfs;

import com.galvolin.engine.GalvolinApplication;

/**
 * Application subclass so the Galvolin SDK's application setup runs at process start.
 */
public class gameApplication extends GalvolinApplication
{
}
