/*
 * Wraps a Context so callers can reach package data through it.
 */
package com.telrolio.base.module;

import android.content.Context;

public final class ManifestParser {

    public final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

}
