/*
 * Exception manager implementation that adds no behaviour of its own.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.manager.ExceptionManager;

public class ExceptionManagerImpl implements ExceptionManager {
}
