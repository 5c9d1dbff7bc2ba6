/*
 * Empty interface with no methods; nothing can be called through it.
 */
package com.torteno.mobile;

public interface CustomerPainterListApiService {}
