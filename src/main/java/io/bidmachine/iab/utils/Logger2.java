/*
 * Builds a "[tag] message" line, optionally run through String.format, whenever a message passes
 * the shared static level threshold or the instance has listeners. A null or empty message does
 * nothing. The threshold is static and so shared by every instance, while each instance keeps its
 * own listener list.
 */
package io.bidmachine.iab.utils;

import android.text.TextUtils;

import levels.AdViewHolder;
import app.reporting.helpers.EventHelper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger2 {

    /**
     * Shared by all instances. A value of 0 disables threshold logging, so only registered
     * listeners can still cause the message to be built.
     */
    public static int level = 4;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public Logger2(String tag) {
    }

    public void logError(String tag, Throwable throwable) {
        log(tag, throwable.toString(), 4);
    }

    public void log(String tag, String message, int level, Object... args) {
        if (!TextUtils.isEmpty(message)) {
            boolean shouldLog = false;
            if (Logger2.level != 0) {
                shouldLog = EventHelper.mapCodeToValue(Logger2.level) <= EventHelper.mapCodeToValue(level);
            }

            CopyOnWriteArrayList localListeners = listeners;
            boolean hasListeners = !localListeners.isEmpty();
            if (shouldLog || hasListeners) {
                StringBuilder sb = new StringBuilder();
                sb.append('[').append(tag).append("] ").append(message);
                String finalMessage = sb.toString();

                if (args.length != 0) {
                    try {
                        // The tag is part of the format string too, so a '%' in the tag takes part
                        // in formatting. Any format error keeps the unformatted text. For example,
                        // "[net] got %d" with argument 5 gives "[net] got 5".
                        finalMessage = String.format(finalMessage, args);
                    } catch (Throwable ignored) {
                    }
                }

                if (shouldLog) {
                    AdViewHolder.toLevelIndex(level);
                }

                if (hasListeners) {
                    Iterator iterator = localListeners.iterator();
                    if (iterator.hasNext()) {
                        throw com.mbridge.msdk.activity.i1lLLiILI_2.iLlll1lIIL(iterator);
                    }
                }
            }
        }
    }

    public Logger2() {
    }
}
