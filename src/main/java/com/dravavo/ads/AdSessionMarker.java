/*
 * Empty marker interface that declares no methods and adds no behavior.
 */
package com.dravavo.ads;

public interface AdSessionMarker {}
