package com.galvolin.manager;

/** Receives the SDK's uncaught failures. */
public interface ExceptionManager {
}
